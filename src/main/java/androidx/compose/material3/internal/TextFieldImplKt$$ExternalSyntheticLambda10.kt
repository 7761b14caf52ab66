/*
 * Wraps a color and a content composable into a composable lambda whose invoke branches on
 * `$r8$classId`. Ids 0 and 1 run Decoration_Iv8Zu3U only when the composer does not skip. Id 2
 * always runs it, with fresh flags. Id 3 and every other value first provide a text style and a
 * value built from the color, then run the content through a remembered adapter. The id is set
 * once at construction, so a given instance always takes the same branch.
 */
package androidx.compose.material3.internal

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda6`
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle
import coil3.request.`SuccessResult$$ExternalSyntheticOutline0`
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.TypographyTokens

// Holds a color and a composable; `$r8$classId` picks which body invoke runs.
class `TextFieldImplKt$$ExternalSyntheticLambda10` : Function2<GapComposer, Int, Unit> {
    /**
     * Read on each invoke. Ids 0 and 1 behave the same, and any value outside 0 to 3 falls into
     * the body-medium branch.
     */
    val `$r8$classId`: Int
    val `f$0`: Long
    val `f$1`: Function2<GapComposer, Int, Unit>

    /**
     * Always sets the id to 2 and ignores its third argument, so instances built here take the
     * unconditional Decoration_Iv8Zu3U branch.
     */
    constructor(color: Long, content: Function2<GapComposer, Int, Unit>, unused: Int) {
        this.`$r8$classId` = 2
        this.`f$0` = color
        this.`f$1` = content
    }

    /**
     * Stores the caller's id as given. The trailing byte is never read; it only keeps this
     * signature distinct from the three-argument one.
     */
    constructor(color: Long, content: Function2<GapComposer, Int, Unit>, classId: Int, unusedByte: Byte) {
        this.`$r8$classId` = classId
        this.`f$0` = color
        this.`f$1` = content
    }

    override fun invoke(composer: GapComposer, changed: Int) {
        when (`$r8$classId`) {
            0 -> {
                // With changed = 2, the first argument is false (2 and 3 = 2) and the lowest bit
                // is 0, so the composer may skip. With changed = 3, they are true and 1. When it
                // skips, skipToGroupEnd closes the group without drawing.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Icons.Filled.Decoration_Iv8Zu3U(`f$0`, `f$1`, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Icons.Filled.Decoration_Iv8Zu3U(`f$0`, `f$1`, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Ignores the incoming changed value and passes updateChangedFlags(1), so this
                // branch has no skip check.
                Icons.Filled.Decoration_Iv8Zu3U(`f$0`, `f$1`, composer, updateChangedFlags(1))
                return Unit
            }
            3 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Both slots are filled before requireNoNulls, which would throw if either
                    // were still null.
                    val values = arrayOfNulls<ProvidedValue<*>>(2)
                    val local: StaticProvidableCompositionLocal<TextStyle> = LocalTextStyle
                    ElementTheme.typography
                    values[0] = local provides TypographyTokens.fontBodyLgRegular
                    // The second provided value is built from the stored color and
                    // LocalContentColor, so the content sees both the text style and this value.
                    values[1] = `SuccessResult$$ExternalSyntheticOutline0`.m(`f$0`, LocalContentColor)
                    CompositionLocalProvider(
                        values.requireNoNulls(),
                        rememberComposableLambda(-1037520964, true,
                            `MenuKt$$ExternalSyntheticLambda6`(`f$1`, 10, 0.toByte()), composer),
                        composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val values = arrayOfNulls<ProvidedValue<*>>(2)
                    val local: StaticProvidableCompositionLocal<TextStyle> = LocalTextStyle
                    ElementTheme.typography
                    values[0] = local provides TypographyTokens.fontBodyMdRegular
                    values[1] = `SuccessResult$$ExternalSyntheticOutline0`.m(`f$0`, LocalContentColor)
                    CompositionLocalProvider(
                        values.requireNoNulls(),
                        rememberComposableLambda(975796478, true,
                            `MenuKt$$ExternalSyntheticLambda6`(`f$1`, 9, 0.toByte()), composer),
                        composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
