package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode

/** The design system's big icon (lowered form): one BigIcon node named after its style. */
object BigIcon {
    enum class Style { AlertSolid }

    operator fun invoke(style: Style, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        emitNode(composer, "BigIcon", style.name, modifier = modifier ?: Modifier)
}
