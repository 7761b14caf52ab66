package io.element.android.libraries.mediaviewer.impl.local.pdf

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

/** What the PDF viewer shows. */
class PdfViewerState

/** The screen's composables (lowered form): one node each. */
object PdfViewerKt {
    @JvmStatic
    fun PdfViewer(state: PdfViewerState, onClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, -793434583, ComposerModeViewKtLambda(state, onClick, modifier, changed, 18)) {
            emitNode(composer, "PdfViewer", modifier = modifier)
        }
}
