/*
 * Provides the space settings screen's top bar and two list items as static functions taking a
 * Composer and a change mask. The top bar takes the settings string as its title and wraps the
 * back callback as its navigation action. Each item is a list item whose content comes from
 * SpaceViewLambda25 and whose click callback is passed straight through.
 */
package io.element.android.features.space.impl.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belsavo.util.JavaTools
import com.epochat.app.R
import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.features.space.impl.root.SpaceViewLambda25
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.TextKt

/** The space settings screen's top bar and items (lowered form). */
object SpaceSettingsViewKt {
    /**
     * modifier may be null here and is handed on as it is to the top bar.
     */
    @JvmStatic
    fun SpaceSettingsTopBar(onBackClick: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int) =
        TextKt.TopAppBar(
            JavaTools.stringResource(R.string.common_settings, composer), modifier, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0, onBackClick),
            null, null, null, composer, 0, 0,
        )

    /** A list item headed "Security and privacy". */
    @JvmStatic
    fun SecurityAndPrivacyItem(onClick: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int) =
        IconKt.ListItem(modifier, null, null, null, null, false, false, onClick, SpaceViewLambda25(24), composer, 100663296, 127)

    /** A list item headed "Leave space". */
    @JvmStatic
    fun LeaveSpaceItem(onClick: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int) =
        IconKt.ListItem(modifier, null, null, null, null, false, false, onClick, SpaceViewLambda25(27), composer, 100663296, 127)
}
