package io.element.android.features.roomdetails.impl.notificationsettings

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.restartable
import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.libraries.designsystem.theme.components.TextKt

/** The room notification settings screen's top bar (lowered form). */
object RoomNotificationSettingsViewKt {
    @JvmStatic
    fun RoomNotificationSettingsTopBar(onBackClick: Function0<Unit>, composer: Composer, changed: Int) =
        restartable(composer, -1870318237, SpaceViewLambda20(13, onBackClick)) {
            TextKt.TopAppBar("", null, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0, onBackClick), null, null, null, composer, 0, 0)
        }
}
