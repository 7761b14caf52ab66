/*
 * Two body text styles, large and medium, that ElementTheme.typography exposes.
 */
package io.element.android.compound.tokens.generated

import androidx.compose.ui.text.TextStyle

/** The app's text styles. */
object TypographyTokens {
    val fontBodyLgRegular = TextStyle(fontSize = 16f)
    val fontBodyMdRegular = TextStyle(fontSize = 14f)
}
