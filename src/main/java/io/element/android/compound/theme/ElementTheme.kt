package io.element.android.compound.theme

import io.element.android.compound.tokens.generated.TypographyTokens

/** The app's theme: its typography. */
object ElementTheme {
    val typography: TypographyTokens get() = TypographyTokens
}
