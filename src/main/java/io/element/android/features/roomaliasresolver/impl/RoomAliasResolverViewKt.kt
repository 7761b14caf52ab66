package io.element.android.features.roomaliasresolver.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda18`

/** The room alias resolver screen's pieces (lowered form). */
object RoomAliasResolverViewKt {
    /** The alias being resolved; [isLoading] while it is. */
    @JvmStatic
    fun RoomAliasResolverContent_LFvVkh8(changed: Int, composer: Composer, modifier: Modifier?, roomAlias: String, isLoading: Boolean) =
        restartable(composer, 1857446120, `RoomSummaryRowKt$$ExternalSyntheticLambda18`(roomAlias, isLoading, modifier ?: Modifier, changed, 1)) {
            emitNode(composer, "Text", roomAlias, enabled = !isLoading, modifier = modifier ?: Modifier)
        }
}
