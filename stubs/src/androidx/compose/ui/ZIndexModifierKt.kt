// Stand-in for Compose UI's modifier materialization under the optimizer's holder name: stand-in modifiers are already plain.
package androidx.compose.ui

import androidx.compose.runtime.Composer

object ZIndexModifierKt {
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = modifier
}
