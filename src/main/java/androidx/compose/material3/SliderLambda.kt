/*
 * Stores the arguments of one of three composable calls (a Slider taking a SliderState,
 * IconButtonImpl and TimelineItemAttachmentHeaderView) and replays that call when invoked with a
 * composer and an Int. Unlike SliderDelegate, the Modifier has its own typed field and is never
 * cast. That leaves only four untyped slots that must match between each constructor and its
 * invoke branch. Every branch sets bit 0 of the flags before updateChangedFlags and returns Unit.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemAttachmentHeaderView

// Shared restart lambda; classId selects which composable is re-invoked.
class SliderLambda private constructor(
    private val classId: Int,
    private val first: Any?,
    private val modifier: Modifier,
    private val flag: Boolean,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val changed: Int,
) : (Any?, Any?) -> Any {

    /**
     * classId 0 stores the state in first, then colors, interaction source and the two
     * ComposableLambdaImpl values in second to fifth, in parameter order.
     */
    constructor(
        state: SliderState,
        modifier: Modifier,
        z: Boolean,
        colors: SliderColors,
        impl: MutableInteractionSourceImpl,
        impl1: ComposableLambdaImpl,
        impl2: ComposableLambdaImpl,
        changed: Int,
    ) : this(
        0,
        state,
        modifier,
        z,
        colors,
        impl,
        impl1,
        impl2,
        changed
    )

    /**
     * classId 1 swaps two parameters when storing: the interaction source goes to third and the
     * colors to fourth. Branch 1 reads them back from those slots.
     */
    constructor(
        modifier: Modifier,
        function: () -> Unit,
        z: Boolean,
        shape: Shape,
        colors: IconButtonColors,
        impl: MutableInteractionSourceImpl,
        function1: (Composer, Int) -> Unit,
        changed: Int,
    ) : this(
        1,
        function,
        modifier,
        z,
        shape,
        impl,
        colors,
        function1,
        changed
    )

    /**
     * classId 2 keeps the three Strings in second to fourth in parameter order. The function is
     * stored as (Any?) -> Any? and cast back to that same type.
     */
    constructor(
        vector: ImageVector,
        s: String,
        s1: String,
        s2: String,
        z: Boolean,
        function: (Any?) -> Any?,
        modifier: Modifier,
        changed: Int,
    ) : this(
        2,
        vector,
        modifier,
        z,
        s,
        s1,
        s2,
        function,
        changed
    )

    /**
     * A first argument that is not a GapComposer throws ClassCastException before any composable
     * runs. The Int argument is only type-checked by its cast.
     */
    override fun invoke(c: Any?, i2: Any?): Any {
        when (classId) {
            0 -> {
                val state = first as SliderState
                val modifier = modifier
                val colors = second as SliderColors
                val mutableInteractionSourceImpl = third as MutableInteractionSourceImpl
                val composableLambdaImpl = fourth as ComposableLambdaImpl
                val composableLambdaImpl2 = fifth as ComposableLambdaImpl
                c as GapComposer
                i2 as Int
                // Bit 0 is ORed into the stored flags here and in each other branch before
                // updateChangedFlags.
                val changed = updateChangedFlags(changed or 1)
                Slider(
                    state,
                    modifier,
                    flag,
                    colors,
                    mutableInteractionSourceImpl,
                    composableLambdaImpl,
                    composableLambdaImpl2,
                    c,
                    changed
                )
                return Unit
            }

            1 -> {
                val function = first as () -> Unit
                val shape = second as Shape
                val iconButtonColors = fourth as IconButtonColors
                val mutableInteractionSourceImpl = third as MutableInteractionSourceImpl
                val function1 = fifth as (Composer, Int) -> Unit
                c as GapComposer
                i2 as Int
                val changed = updateChangedFlags(changed or 1)
                // IconButtonImpl receives the typed modifier field directly, so no cast can fail
                // for it.
                IconButtonImpl(
                    modifier,
                    function,
                    flag,
                    shape,
                    iconButtonColors,
                    mutableInteractionSourceImpl,
                    function1,
                    c,
                    changed
                )
                return Unit
            }

            else -> {
                // Reached only for classId 2, since the private primary constructor is called with
                // ids 0 to 2 alone.
                val vector = first as ImageVector
                val modifier = modifier
                val z = flag
                val s = second as String
                val s1 = third as String
                val s2 = fourth as String
                val composableLambdaImpl2 = fifth as (Any?) -> Any?
                c as GapComposer
                i2 as Int
                val changed = updateChangedFlags(changed or 1)
                TimelineItemAttachmentHeaderView(
                    vector,
                    s,
                    s1,
                    s2,
                    z,
                    composableLambdaImpl2,
                    modifier,
                    c,
                    changed
                )
                return Unit
            }
        }
    }
}
