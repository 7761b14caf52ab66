package io.element.android.features.viewfolder.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.viewfolder.impl.file.ColorationMode
import io.element.android.features.viewfolder.impl.file.FileContentKt
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda
import kotlinx.collections.immutable.ImmutableList

class DefaultTextFileViewer(vararg val dependencies: Any?) {
    /** Shows a text file's lines (lowered form). */
    fun Render(lines: ImmutableList<*>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, -1979232925, ComposerModeViewKtLambda(this, lines, modifier, changed, 10)) {
            FileContentKt.FileContent(lines, ColorationMode.None, modifier, composer, 0)
        }

    /** The factory of this binding, shared as one object. */
    object MetroFactory : Factory<Any?> {
        override fun invoke(): Any? = DefaultTextFileViewer()
    }
}
