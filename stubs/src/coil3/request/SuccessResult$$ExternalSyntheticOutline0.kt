// Stand-in for an optimizer-outlined helper under coil's package name: the compose call sequences it stands for.
package coil3.request

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.invokeComposable

object `SuccessResult$$ExternalSyntheticOutline0` {
    /** A packed color provided to [local]. */
    @JvmStatic
    fun m(color: Long, local: ProvidableCompositionLocal<Color>): ProvidedValue<Color> = local provides Color(color)

    /** Runs [content] and closes the replace group opened before it. */
    @JvmStatic
    fun m(changed: Int, composer: Composer, content: Any?, unused: Boolean) {
        invokeComposable(content, composer, changed)
        composer.endReplaceGroup()
    }
}
