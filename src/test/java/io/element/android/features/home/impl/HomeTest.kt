package io.element.android.features.home.impl

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import io.element.android.features.home.impl.components.BannerPaddingKt
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.home.impl.roomlist.`RoomListEvent$AcceptInvite`
import io.element.android.features.home.impl.roomlist.`RoomListEvent$ShowDeclineInviteMenu`
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.ui.model.InviteSender
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun tabSelectionFallsBackToChats() {
        val state = mutableIntStateOf(1)
        assertEquals(HomeNavigationBarItem.Spaces, HomePresenterStateLambda(0, state)())
        HomePresenterStateLambda(1, state)()
        assertEquals(HomeNavigationBarItem.Chats, HomePresenterStateLambda(0, state)())
        state.intValue = -1
        assertEquals(HomeNavigationBarItem.Chats, HomePresenterStateLambda(0, state)())
    }

    @Test
    fun inviteRowComposesAndItsButtonsSendAcceptOrDecline() {
        val sender = InviteSender(UserId("@bob:example.org"), "Bob", AvatarData("@bob:example.org", "Bob"))
        val invite = RoomListRoomSummary("!room:example.org", "Garden", isInvite = true, inviteSender = sender)
        val events = mutableListOf<Any?>()
        val clicks = mutableListOf<Any?>()
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent { composer, _ ->
            BannerPaddingKt.RoomSummaryRow(invite, false, false, { it: Any? -> clicks += it }, Modifier, false, { it: Any? -> events += it }, composer, 0, 0)
            BannerPaddingKt.RoomSummaryRow(invite.copy(isInvite = false), false, true, { it: Any? -> clicks += it }, Modifier, false, { it: Any? -> events += it }, composer, 0, 0)
        }
        val buttons = buttons(view)
        assertEquals(listOf("Decline", "Accept", "Garden"), buttons.map { it.text.toString() })
        buttons.forEach { it.performClick() }
        assertEquals(listOf(`RoomListEvent$ShowDeclineInviteMenu`(invite), `RoomListEvent$AcceptInvite`(invite)), events)
        assertEquals(listOf(invite.copy(isInvite = false)), clicks)
    }

    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
