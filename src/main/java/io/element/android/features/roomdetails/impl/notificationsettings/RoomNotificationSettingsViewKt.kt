package io.element.android.features.roomdetails.impl.notificationsettings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.textcomposer.screenNode

/** What the room notification settings screen shows. */
class RoomNotificationSettingsState

/** The room notification settings screen's top bar and the user-defined settings screen (lowered form). */
object RoomNotificationSettingsViewKt {
    @JvmStatic
    fun RoomNotificationSettingsTopBar(onBackClick: Function0<Unit>, composer: Composer, changed: Int) =
        restartable(composer, -1870318237, SpaceViewLambda20(13, onBackClick)) {
            TextKt.TopAppBar("", null, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0, onBackClick), null, null, null, composer, 0, 0)
        }

    @JvmStatic
    fun UserDefinedRoomNotificationSettingsView(state: RoomNotificationSettingsState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        screenNode("UserDefinedRoomNotificationSettings", state, onBackClick, modifier, composer, changed, 4)
}
