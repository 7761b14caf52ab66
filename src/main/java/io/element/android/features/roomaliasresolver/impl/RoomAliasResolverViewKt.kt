/*
 * Holds the alias resolver's composables: the alias text, disabled while it resolves, and a top
 * bar with an empty title whose navigation action calls the given back handler.
 */
package io.element.android.features.roomaliasresolver.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda18`
import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.libraries.designsystem.theme.components.TextKt

/** The room alias resolver screen's pieces (lowered form). */
object RoomAliasResolverViewKt {
    /** The alias being resolved; [isLoading] while it is. */
    @JvmStatic
    fun RoomAliasResolverContent_LFvVkh8(changed: Int, composer: Composer, modifier: Modifier?, roomAlias: String, isLoading: Boolean) =
        restartable(composer, 1857446120, `RoomSummaryRowKt$$ExternalSyntheticLambda18`(roomAlias, isLoading, modifier ?: Modifier, changed, 1)) {
            // Enabled is the inverse of isLoading, so the alias looks active only once resolving
            // has ended, whether it succeeded or failed.
            emitNode(composer, "Text", roomAlias, enabled = !isLoading, modifier = modifier ?: Modifier)
        }

    /** The top bar, with the back button. */
    @JvmStatic
    fun RoomAliasResolverTopBar(onBackClick: Function0<Unit>, composer: Composer, changed: Int) =
        restartable(composer, -1587069582, SpaceViewLambda20(3, onBackClick)) {
            // The back handler is wrapped as the bar's navigation content, and the title stays
            // empty.
            TextKt.TopAppBar("", null, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0, onBackClick), null, null, null, composer, 0, 0)
        }
}
