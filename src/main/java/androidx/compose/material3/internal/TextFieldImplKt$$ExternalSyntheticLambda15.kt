/*
 * Captures every argument of an InsideTextFieldLayout call and replays it when invoked, so the
 * same layout call can be repeated later. It repeats the same slots, label position, float
 * producers and padding, with its two stored flag words.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags

// Re-invokes InsideTextFieldLayout with the captured arguments and changed flags.
class `TextFieldImplKt$$ExternalSyntheticLambda15`(
    val `f$1`: Function2<GapComposer, Int, Unit>,
    val `f$2`: Function2<GapComposer, Int, Unit>,
    val `f$3`: Function3<Any?, GapComposer, Int, Unit>,
    val `f$4`: Function2<GapComposer, Int, Unit>,
    val `f$5`: Function2<GapComposer, Int, Unit>,
    val `f$6`: Function2<GapComposer, Int, Unit>,
    val `f$7`: Function2<GapComposer, Int, Unit>,
    val `f$8`: Boolean,
    val `f$9`: TextFieldLabelPosition.Inside,
    val `f$10`: `TextFieldImplKt$sam$androidx_compose_material3_internal_FloatProducer$0`,
    val `f$11`: `TextFieldImplKt$sam$androidx_compose_material3_internal_FloatProducer$0`,
    val `f$12`: `TextFieldImplKt$sam$androidx_compose_material3_internal_FloatProducer$0`,
    val `f$13`: ComposableLambdaImpl,
    val `f$14`: Function2<GapComposer, Int, Unit>,
    val `f$15`: PaddingValues,
    val `f$16`: Int,
    val `f$17`: Int
) : Function2<GapComposer, Int, Unit> {

    override fun invoke(composer: GapComposer, unused: Int) {
        // The incoming int is ignored. The stored f$16 has its lowest bit forced on before
        // updateChangedFlags, so 6 becomes 7, while f$17 passes through unchanged.
        val changedFlags = updateChangedFlags(`f$16` or 1)
        val changedFlags1 = updateChangedFlags(`f$17`)
        // The argument order must match InsideTextFieldLayout's parameters exactly, with the
        // composer followed by the two flag words.
        Icons.Filled.InsideTextFieldLayout(`f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`,
            `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`,
            `f$14`, `f$15`, composer, changedFlags, changedFlags1)
        return Unit
    }
}
