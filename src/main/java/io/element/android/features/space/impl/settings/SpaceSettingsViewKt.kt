package io.element.android.features.space.impl.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.libraries.designsystem.theme.components.TextKt

/** The space settings screen's top bar (lowered form). */
object SpaceSettingsViewKt {
    @JvmStatic
    fun SpaceSettingsTopBar(onBackClick: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int) =
        TextKt.TopAppBar("", modifier, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0, onBackClick), null, null, null, composer, 0, 0)
}
