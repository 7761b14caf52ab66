package io.element.android.features.space.impl.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.libraries.designsystem.theme.components.TextKt

/** The space settings screen's top bar and items (lowered form). */
object SpaceSettingsViewKt {
    @JvmStatic
    fun SpaceSettingsTopBar(onBackClick: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int) =
        TextKt.TopAppBar("", modifier, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0, onBackClick), null, null, null, composer, 0, 0)

    @JvmStatic
    fun SecurityAndPrivacyItem(onClick: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int) =
        emitNode(composer, "SecurityAndPrivacyItem", onClick = onClick, modifier = modifier ?: Modifier)

    @JvmStatic
    fun LeaveSpaceItem(onClick: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int) =
        emitNode(composer, "LeaveSpaceItem", onClick = onClick, modifier = modifier ?: Modifier)
}
