/*
 * Gives the text and top app bar composables static entry points on a TextKt object, and each one
 * forwards every argument unchanged to the matching top-level function. The import aliases text
 * and topAppBar are needed. Inside the object, an unqualified Text_7emL0lc or TopAppBar call would
 * resolve to the member itself and recurse without end.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc as text
import io.element.android.libraries.designsystem.theme.components.TopAppBar as topAppBar

/** The holder that the optimized code names the design system's text and top bar composables by. */
object TextKt {
    @JvmStatic
    fun Text_7emL0lc(
        text: String, modifier: Modifier?, color: Long, fontStyle: FontStyle?, textAlign: TextAlign?, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(text, modifier, color, fontStyle, textAlign, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    /**
     * Overload for a string title; the title's type picks which top-level overload is called.
     */
    @JvmStatic
    fun TopAppBar(
        title: String, modifier: Modifier?, navigationIcon: Function2<*, *, *>?, actions: Function3<*, *, *, *>?,
        windowInsets: WindowInsets?, colors: TopAppBarColors?, composer: Composer, changed: Int, defaults: Int,
    ) = topAppBar(title, modifier, navigationIcon, actions, windowInsets, colors, composer, changed, defaults)

    /**
     * Overload for a composable title, forwarded the same way.
     */
    @JvmStatic
    fun TopAppBar(
        title: Function2<*, *, *>, modifier: Modifier?, navigationIcon: Function2<*, *, *>?, actions: Function3<*, *, *, *>?,
        windowInsets: WindowInsets?, colors: TopAppBarColors?, composer: Composer, changed: Int, defaults: Int,
    ) = topAppBar(title, modifier, navigationIcon, actions, windowInsets, colors, composer, changed, defaults)
}
