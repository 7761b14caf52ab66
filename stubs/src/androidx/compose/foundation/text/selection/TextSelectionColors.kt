// Stand-in for Compose foundation's text selection colours: the handle colour, provided through LocalTextSelectionColors.
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

class TextSelectionColors(val handleColor: Color)

object TextSelectionColorsKt {
    @JvmField
    val LocalTextSelectionColors = staticCompositionLocalOf { TextSelectionColors(Color(0xFF0467DDL)) }
}

/** The draw cache of a selection handle in [handleColor]; the stand-in draws nothing. */
class `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`(val handleColor: Color, val onClick: Function0<Unit>, val enabled: Boolean) :
    Function1<CacheDrawScope, DrawResult> {
    override fun invoke(scope: CacheDrawScope): DrawResult = DrawResult()
}
