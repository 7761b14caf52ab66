package io.element.android.libraries.mediaviewer.impl.local.pdf

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

/** What the PDF viewer shows: the local PDF file. */
class PdfViewerState(val localMedia: LocalMedia)

/** The screen's composables (lowered form). */
object PdfViewerKt {
    /** A PdfViewer node named after the file. */
    @JvmStatic
    fun PdfViewer(state: PdfViewerState, onClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, -1102547232, ComposerModeViewKtLambda(state, onClick, modifier, changed, 18)) {
            emitNode(composer, "PdfViewer", state.localMedia.info.filename, modifier = modifier)
        }
}
