/*
 * Stores a color, a text style, a content lambda and a flag word. When invoked, it replays one of
 * two composable calls that take the same argument list.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle

// `$r8$classId` 0 re-invokes Decoration, any other value ProvideContentColorTextStyle.
class `TextFieldImplKt$$ExternalSyntheticLambda18`(
    val `f$0`: Long,
    val `f$1`: TextStyle,
    val `f$2`: Function2<GapComposer, Int, Unit>,
    val `f$3`: Int,
    val `$r8$classId`: Int
) : Function2<GapComposer, Int, Unit> {

    override fun invoke(composer: GapComposer, unused: Int) {
        when (`$r8$classId`) {
            0 -> {
                // Both branches force the lowest bit of f$3 before updateChangedFlags, so 4
                // becomes 5. The int passed to invoke is never read.
                val changedFlags = updateChangedFlags(`f$3` or 1)
                Icons.Filled.Decoration_3J_VO9M(`f$0`, `f$1`, `f$2`, composer, changedFlags)
                return Unit
            }
            else -> {
                val changedFlags = updateChangedFlags(`f$3` or 1)
                Icons.Filled.ProvideContentColorTextStyle_3J_VO9M(`f$0`, `f$1`, `f$2`, composer, changedFlags)
                return Unit
            }
        }
    }
}
