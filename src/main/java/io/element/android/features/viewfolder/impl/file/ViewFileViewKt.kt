package io.element.android.features.viewfolder.impl.file

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

/** What the file viewer shows. */
class ViewFileState

/** The screen's composables (lowered form): one node each. */
object ViewFileViewKt {
    @JvmStatic
    fun ViewFileView(state: ViewFileState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, -1163093545, ComposerModeViewKtLambda(state, onBackClick, modifier, changed, 12)) {
            emitNode(composer, "ViewFile", modifier = modifier)
        }
}
