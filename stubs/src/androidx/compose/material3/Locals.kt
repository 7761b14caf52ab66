// Stand-in for material3's content color and text style composition locals and typography tokens.
package androidx.compose.material3

import androidx.compose.material3.tokens.TypographyKeyTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

val LocalContentColor = staticCompositionLocalOf { Color(0xFF000000) }

internal val LocalTextStyle = staticCompositionLocalOf { TextStyle.Default } as StaticProvidableCompositionLocal<TextStyle>

/** The text style of a typography token: its font size. */
fun getValue(token: TypographyKeyTokens, composer: Composer): TextStyle = TextStyle(fontSize = token.fontSize)
