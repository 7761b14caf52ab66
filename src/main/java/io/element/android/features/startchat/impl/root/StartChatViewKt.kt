/*
 * Supplies two pieces of the start chat screen. The top bar is restartable under a fixed key. It
 * uses the start chat string as its title and the close callback as its navigation action. The
 * action button emits a node labelled with its text that runs onClick when clicked. Inside it, an
 * Icon node carries the name of the vector loaded from iconRes.
 */
package io.element.android.features.startchat.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.res.VectorResources
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.libraries.designsystem.theme.components.TextKt

/** The start-chat screen's top bar and action buttons (lowered form). */
object StartChatViewKt {
    @JvmStatic
    fun CreateRoomRootViewTopBar(onCloseClick: Function0<Unit>, composer: Composer, changed: Int) =
        restartable(composer, 1279385478, SpaceViewLambda20(27, onCloseClick)) {
            TextKt.TopAppBar(JavaTools.stringResource(R.string.action_start_chat, composer), null, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0, onCloseClick), null, null, null, composer, 0, 0)
        }

    /** A clickable CreateRoomActionButton node with its text and icon. */
    @JvmStatic
    fun CreateRoomActionButton(iconRes: Int, text: String, onClick: Function0<Unit>, composer: Composer, changed: Int) =
        emitNode(composer, "CreateRoomActionButton", text, onClick = onClick) {
            emitNode(composer, "Icon", VectorResources.vectorResource(iconRes, 0, composer).name)
        }
}
