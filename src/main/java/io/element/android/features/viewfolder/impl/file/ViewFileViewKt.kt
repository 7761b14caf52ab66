package io.element.android.features.viewfolder.impl.file

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.textcomposer.screenNode

/** What the file viewer shows. */
class ViewFileState

/** The screen's composables (lowered form): one node each. */
object ViewFileViewKt {
    @JvmStatic
    fun ViewFileView(state: ViewFileState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        screenNode("ViewFile", state, onBackClick, modifier, composer, changed, 12)
}
