package io.element.android.libraries.mediaviewer.impl.local.pdf

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.textcomposer.screenNode

/** What the PDF viewer shows. */
class PdfViewerState

/** The screen's composables (lowered form): one node each. */
object PdfViewerKt {
    @JvmStatic
    fun PdfViewer(state: PdfViewerState, onClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        screenNode("PdfViewer", state, onClick, modifier, composer, changed, 18)
}
