/*
 * Holds every argument of one call to one of two Text composables so that the call can be made
 * again later against a GapComposer. Each constructor records in classId which call it captured,
 * then stores the text, layout options and flag words. invoke branches on classId and casts the
 * shared text and inlineContentOrFontStyle slots back to the types that constructor stored. It
 * then refreshes the flag words with updateChangedFlags and calls Text_1r8A2zw or Text_7emL0lc.
 * The fields are set once and never reassigned, so invoke can run any number of times with the
 * same arguments.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import kotlinx.collections.immutable.ImmutableMap

/**
 * Recomposition lambda shared by the two Text overloads; [classId] selects the overload that is called again.
 */
class TextKtLambda1 : Function2<GapComposer, Int, Unit> {
    /**
     * 0 when built from the AnnotatedString constructor and 1 when built from the String
     * constructor; invoke treats any value other than 0 like 1.
     */
    val classId: Int
    /**
     * Typed as CharSequence so one slot can hold either the AnnotatedString or the String; invoke
     * casts it back according to classId.
     */
    val text: CharSequence
    val modifier: Modifier
    val color: Long
    val textAlign: TextAlign?
    val overflow: Int
    val softWrap: Boolean
    val maxLines: Int
    val minLines: Int

    // Inline content map for classId 0, font style for classId 1.
    val inlineContentOrFontStyle: Any?
    val onTextLayout: Function1<*, *>
    val style: TextStyle
    /**
     * First flag word captured at construction; invoke sets bit 0 before refreshing it, so a
     * stored 4 is passed on to updateChangedFlags as 5.
     */
    val changed: Int
    /**
     * Second flag word, refreshed with updateChangedFlags without touching bit 0.
     */
    val changed1: Int
    /**
     * Default-argument mask, passed to the Text call unchanged.
     */
    val defaults: Int

    /**
     * Captures an AnnotatedString call: inlineContent goes into the shared slot, and i, i2 and i3
     * become changed, changed1 and defaults.
     */
    constructor(
        text: AnnotatedString,
        modifier: Modifier,
        color: Long,
        textAlign: TextAlign?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        inlineContent: ImmutableMap<*, *>,
        onTextLayout: Function1<*, *>,
        style: TextStyle,
        i: Int,
        i2: Int,
        i3: Int,
    ) {
        this.classId = 0
        this.text = text
        this.modifier = modifier
        this.color = color
        this.textAlign = textAlign
        this.overflow = overflow
        this.softWrap = softWrap
        this.maxLines = maxLines
        this.minLines = minLines
        this.inlineContentOrFontStyle = inlineContent
        this.onTextLayout = onTextLayout
        this.style = style
        this.changed = i
        this.changed1 = i2
        this.defaults = i3
    }

    /**
     * Captures a String call and puts a possibly null FontStyle in the shared slot; invoke passes
     * fontStyle before textAlign, as this constructor's parameters list them.
     */
    constructor(
        str: String,
        modifier: Modifier,
        color: Long,
        fontStyle: FontStyle?,
        textAlign: TextAlign?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Function1<*, *>,
        style: TextStyle,
        i5: Int,
        i6: Int,
        i7: Int,
    ) {
        this.classId = 1
        this.text = str
        this.modifier = modifier
        this.color = color
        this.inlineContentOrFontStyle = fontStyle
        this.textAlign = textAlign
        this.overflow = overflow
        this.softWrap = softWrap
        this.maxLines = maxLines
        this.minLines = minLines
        this.onTextLayout = onTextLayout
        this.style = style
        this.changed = i5
        this.changed1 = i6
        this.defaults = i7
    }

    /**
     * invocationFlags is not read; every flag value comes from the fields captured at
     * construction.
     */
    override fun invoke(composer: GapComposer, invocationFlags: Int) {
        when (this.classId) {
            0 -> {
                // The cast holds because only the first constructor sets classId to 0, and it
                // stores an AnnotatedString in text.
                val annotatedString = this.text as AnnotatedString
                val immutableMap = this.inlineContentOrFontStyle as ImmutableMap<*, *>
                // Bit 0 is set on the first flag word before updateChangedFlags; a stored 6 is
                // passed as 7.
                val i2Updated = updateChangedFlags(this.changed or 1)
                val i3Updated = updateChangedFlags(this.changed1)
                Text_1r8A2zw(
                    annotatedString,
                    this.modifier,
                    this.color,
                    this.textAlign,
                    this.overflow,
                    this.softWrap,
                    this.maxLines,
                    this.minLines,
                    immutableMap,
                    this.onTextLayout,
                    this.style,
                    composer,
                    i2Updated,
                    i3Updated,
                    this.defaults
                )
            }
            else -> {
                val str = this.text as String
                // Nullable cast, because the String constructor accepts a null FontStyle and
                // stores it as is.
                val fontStyle = this.inlineContentOrFontStyle as FontStyle?
                val i4Updated = updateChangedFlags(this.changed or 1)
                val i5Updated = updateChangedFlags(this.changed1)
                Text_7emL0lc(
                    str,
                    this.modifier,
                    this.color,
                    fontStyle,
                    this.textAlign,
                    this.overflow,
                    this.softWrap,
                    this.maxLines,
                    this.minLines,
                    this.onTextLayout,
                    this.style,
                    composer,
                    i4Updated,
                    i5Updated,
                    this.defaults
                )
            }
        }
    }
}
