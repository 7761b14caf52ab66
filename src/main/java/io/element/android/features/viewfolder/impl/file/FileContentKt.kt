package io.element.android.features.viewfolder.impl.file

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda
import kotlinx.collections.immutable.ImmutableList

/** How a file's lines are coloured. */
enum class ColorationMode { None }

/** The screen's composables (lowered form): one node each. */
object FileContentKt {
    /** A FileContent node with one Text node a line. */
    @JvmStatic
    fun FileContent(lines: ImmutableList<*>, colorationMode: ColorationMode, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, 1898396233, ComposerModeViewKtLambda(lines, colorationMode, modifier, changed, 11)) {
            emitNode(composer, "FileContent", modifier = modifier) {
                lines.forEach { emitNode(composer, "Text", it.toString()) }
            }
        }
}
