package io.element.android.compound.theme

import androidx.compose.runtime.Composer
import io.element.android.compound.tokens.generated.TypographyTokens

/** The app's theme: its typography and colours. */
object ElementTheme {
    val typography: TypographyTokens get() = TypographyTokens

    /** The theme's colours (lowered form: the composer is where a composable reads them). */
    fun getColors(composer: Composer): SemanticColors = SemanticColors.Light
}

/** The colours the screens name, as packed ARGB values. */
class SemanticColors(val textCriticalPrimary: Long, val bgCanvasDefault: Long, val textPrimary: Long) {
    companion object {
        val Light = SemanticColors(textCriticalPrimary = 0xFFD51928L, bgCanvasDefault = 0xFFFFFFFFL, textPrimary = 0xFF000000L)
    }
}
