// Stand-in for material3's list and typography tokens: the font sizes the stand-in keeps.
package androidx.compose.material3.tokens

enum class TypographyKeyTokens(val fontSize: Float) { BodyMedium(14f) }

object ListTokens {
    val SupportingTextFont = TypographyKeyTokens.BodyMedium
}
