// Stand-in for optimizer-outlined helpers under coil's package name: a hash outline and the compose call sequences it stands for (among them closing three layout nodes).
package coil3.request

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.invokeComposable

object `SuccessResult$$ExternalSyntheticOutline0` {
    /** (hash + text's hash) * factor. */
    @JvmStatic
    fun m(hash: Int, factor: Int, text: String): Int = (hash + text.hashCode()) * factor

    /** A packed color provided to [local]. */
    @JvmStatic
    fun m(color: Long, local: ProvidableCompositionLocal<Color>): ProvidedValue<Color> = local provides Color(color)

    /** Runs [content] and closes the replace group opened before it. */
    @JvmStatic
    fun m(changed: Int, composer: Composer, content: Any?, unused: Boolean) {
        invokeComposable(content, composer, changed)
        composer.endReplaceGroup()
    }

    /** Closes the three layout nodes still open, innermost first. */
    @JvmStatic
    fun m(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        if (first) composer.endNode()
        if (second) composer.endNode()
        if (third) composer.endNode()
    }
}
