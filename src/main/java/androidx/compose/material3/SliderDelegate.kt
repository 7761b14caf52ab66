/*
 * Packs the arguments of one of nine different composable calls into five untyped slots, a Boolean
 * and a flags word, and replays the chosen call when invoked with a composer. Each secondary
 * constructor fixes a classId and decides which argument lands in which slot. invoke switches on
 * that id, casts the slots back and forwards them. A constructor's slot order and its branch's
 * casts must agree, because a mismatch shows up only as a ClassCastException at replay time. Every
 * branch sets bit 0 of the stored flags before passing them through updateChangedFlags, then
 * returns Unit.
 */
package androidx.compose.material3

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuItem
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.material3.internal.Icons
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.PopupPositionProvider
import androidx.work.Data
import io.element.android.features.enterprise.api.remoteconfig.MapTilerConfig
import io.element.android.features.location.api.Location
import io.element.android.libraries.designsystem.components.PinVariant
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.AvatarType
import kotlinx.coroutines.CoroutineScope
import okio.Options
import io.element.android.libraries.designsystem.components.avatar.InitialOrImageAvatar_vtUHdqY
import io.element.android.libraries.designsystem.components.avatar.SpaceAvatar_Y3c_0f4

// Shared restart lambda; classId selects which composable is re-invoked.
class SliderDelegate private constructor(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val changed: Int,
) : (Any?, Any?) -> Any {

    /**
     * Slot layout for classId 0: modifier in first, slider state in second, interaction source in
     * third, and the two ComposableLambdaImpl values in fourth and fifth. z becomes flag.
     */
    constructor(
        modifier: Modifier,
        state: SliderState,
        z: Boolean,
        impl: MutableInteractionSourceImpl,
        impl1: ComposableLambdaImpl,
        impl2: ComposableLambdaImpl,
        changed: Int,
    ) : this(
        0,
        modifier,
        state,
        z,
        impl,
        impl1,
        impl2,
        changed
    )

    /**
     * classId 1 stores the modifier in first and the String in second. The argument order of this
     * constructor therefore differs from the slot order.
     */
    constructor(
        s: String,
        z: Boolean,
        contextMenuColors: ContextMenuColors,
        modifier: Modifier,
        function3: Function3<Any?, Any?, Any?, Any?>,
        function: () -> Unit,
        changed: Int,
    ) : this(
        1,
        modifier,
        s,
        z,
        contextMenuColors,
        function3,
        function,
        changed
    )

    /**
     * classId 2 puts the interaction source in third, the callback in fourth and the colors in
     * fifth, which is the reverse of their parameter order. Branch 2 reads them back from those
     * same slots.
     */
    constructor(
        state: ToggleableState,
        function: () -> Unit,
        modifier: Modifier,
        z: Boolean,
        colors: CheckboxColors,
        interactionSource: MutableInteractionSourceImpl,
        changed: Int,
    ) : this(
        2,
        modifier,
        state,
        z,
        interactionSource,
        function,
        colors,
        changed
    )

    /**
     * For classId 3 the two Stroke values go to fourth and fifth in parameter order. Only the slot
     * position tells them apart at replay.
     */
    constructor(
        z: Boolean,
        state: ToggleableState,
        modifier: Modifier,
        colors: CheckboxColors,
        stroke: Stroke,
        stroke2: Stroke,
        changed: Int,
    ) : this(
        3,
        modifier,
        state,
        z,
        colors,
        stroke,
        stroke2,
        changed
    )

    /**
     * classId 4 is one of two layouts whose first slot is not a Modifier: it holds the
     * PopupPositionProvider. The lambda is stored in fourth and the MutableState in fifth, which
     * swaps those two parameters.
     */
    constructor(
        provider: PopupPositionProvider,
        tooltipStateImpl: TooltipStateImpl,
        coroutineScope: CoroutineScope,
        z: Boolean,
        state: MutableState<Boolean>,
        composableLambdaImpl: ComposableLambdaImpl,
        changed: Int,
    ) : this(
        4,
        provider,
        tooltipStateImpl,
        z,
        coroutineScope,
        composableLambdaImpl,
        state,
        changed
    )

    /**
     * Although declared before the classId 5 constructor, this one uses classId 7. Ids follow no
     * declaration order, so a new constructor needs an id not yet taken and a matching branch in
     * invoke.
     */
    constructor(
        data: AvatarData,
        room: AvatarType.Room,
        modifier: Modifier,
        z: Boolean,
        dp: Dp,
        s: String,
        changed: Int,
    ) : this(
        7,
        modifier,
        data,
        z,
        room,
        dp,
        s,
        changed
    )

    /**
     * classId 5 keeps the BoxWithConstraintsScopeImpl in first, so, as with classId 4, first is
     * not a Modifier here.
     */
    constructor(
        impl: BoxWithConstraintsScopeImpl,
        config: MapTilerConfig,
        location: Location,
        variant: PinVariant,
        s: String,
        z: Boolean,
        changed: Int,
    ) : this(
        5,
        impl,
        config,
        z,
        location,
        variant,
        s,
        changed
    )

    /**
     * classId 6 stores Dp, Shape and String in third to fifth. The Boolean is passed as the second
     * argument to the avatar call at replay.
     */
    constructor(
        data: AvatarData,
        z: Boolean,
        dp: Dp,
        shape: Shape,
        s: String,
        modifier: Modifier,
        changed: Int,
    ) : this(
        6,
        modifier,
        data,
        z,
        dp,
        shape,
        s,
        changed
    )

    /**
     * invoke never matches classId 8 explicitly; the else branch serves it. The primary
     * constructor is private and only these constructors call it, with ids 0 to 8, so no other id
     * can reach that branch.
     */
    constructor(
        data: AvatarData,
        space: AvatarType.Space,
        modifier: Modifier,
        dp: Dp,
        z: Boolean,
        s: String,
        changed: Int,
    ) : this(
        8,
        modifier,
        data,
        z,
        space,
        dp,
        s,
        changed
    )

    /**
     * The first argument must be a GapComposer and the second an Int, otherwise the casts in each
     * branch throw before any composable runs. The Int is not used beyond its cast.
     */
    override fun invoke(c: Any?, i2: Any?): Any {
        when (classId) {
            0 -> {
                val modifier = first as Modifier
                val state = second as SliderState
                val mutableInteractionSourceImpl = third as MutableInteractionSourceImpl
                val composableLambdaImpl = fourth as ComposableLambdaImpl
                val composableLambdaImpl2 = fifth as ComposableLambdaImpl
                c as GapComposer
                i2 as Int
                // Bit 0 is ORed into the stored flags before updateChangedFlags. Every branch
                // repeats this step with the same stored word.
                val changed = updateChangedFlags(changed or 1)
                SliderImpl(
                    modifier,
                    state,
                    flag,
                    mutableInteractionSourceImpl,
                    composableLambdaImpl,
                    composableLambdaImpl2,
                    c,
                    changed
                )
                return Unit
            }

            1 -> {
                val s = second as String
                val contextMenuColors = third as ContextMenuColors
                // The slots are read in a different order from their layout, but each cast still
                // matches what the id-1 constructor stored there.
                val modifier = first as Modifier
                val z = flag
                val function3 = fourth as Function3<Any?, Any?, Any?, Any?>
                val function = fifth as () -> Unit
                c as GapComposer
                i2 as Int
                val changed = updateChangedFlags(changed or 1)
                ContextMenuItem(
                    s,
                    z,
                    contextMenuColors,
                    modifier,
                    function3,
                    function,
                    c,
                    changed
                )
                return Unit
            }

            2 -> {
                val tri = second as ToggleableState
                val function = fourth as () -> Unit
                val modifier = first as Modifier
                val z = flag
                val triStateCheckboxColors = fifth as CheckboxColors
                val mutableInteractionSourceImpl = third as MutableInteractionSourceImpl
                c as GapComposer
                i2 as Int
                val changed = updateChangedFlags(changed or 1)
                TriStateCheckbox(
                    tri,
                    function,
                    modifier,
                    z,
                    triStateCheckboxColors,
                    mutableInteractionSourceImpl,
                    c,
                    changed
                )
                return Unit
            }

            3 -> {
                val z = flag
                val tri = second as ToggleableState
                val modifier = first as Modifier
                val colors = third as CheckboxColors
                val stroke = fourth as Stroke
                val stroke2 = fifth as Stroke
                c as GapComposer
                i2 as Int
                val changed = updateChangedFlags(changed or 1)
                CheckboxImpl(
                    z,
                    tri,
                    modifier,
                    colors,
                    stroke,
                    stroke2,
                    c,
                    changed
                )
                return Unit
            }

            4 -> {
                val provider = first as PopupPositionProvider
                val tooltipStateImpl = second as TooltipStateImpl
                val coroutineScope = third as CoroutineScope
                val z = flag
                // fifth holds the MutableState<Boolean> and fourth the lambda, which mirrors the
                // swap made by the id-4 constructor.
                val mutableState = fifth as MutableState<Boolean>
                val composableLambdaImpl = fourth as ComposableLambdaImpl
                c as GapComposer
                i2 as Int
                val changed = updateChangedFlags(changed or 1)
                // Arguments reach TooltipPopup, called with Icons.Filled as receiver, in the same
                // order the id-4 constructor took them, undoing the slot reshuffle.
                Icons.Filled.TooltipPopup(
                    provider,
                    tooltipStateImpl,
                    coroutineScope,
                    z,
                    mutableState,
                    composableLambdaImpl,
                    c,
                    changed
                )
                return Unit
            }

            5 -> {
                val boxWithConstraintsScope = first as BoxWithConstraintsScopeImpl
                val config = second as MapTilerConfig
                val location = third as Location
                val pinVariant = fourth as PinVariant
                val s = fifth as String
                val z = flag
                c as GapComposer
                i2 as Int
                val changed = updateChangedFlags(changed or 1)
                // Called with Data.Companion as receiver. Scope, config, location, variant and
                // String arrive in the id-5 constructor's parameter order, with flag last before
                // the composer.
                Data.Companion.LoadableMapContent(
                    boxWithConstraintsScope,
                    config,
                    location,
                    pinVariant,
                    s,
                    z,
                    c,
                    changed
                )
                return Unit
            }

            6 -> {
                val data = second as AvatarData
                val dp = third as Dp
                val shape = fourth as Shape
                val s = fifth as String
                val modifier = first as Modifier
                c as GapComposer
                i2 as Int
                val changed = updateChangedFlags(changed or 1)
                // flag goes second here, which restores the id-6 constructor's parameter order:
                // data, z, dp, shape, s, modifier.
                InitialOrImageAvatar_vtUHdqY(
                    data,
                    flag,
                    dp,
                    shape,
                    s,
                    modifier,
                    c,
                    changed
                )
                return Unit
            }

            7 -> {
                val data = second as AvatarData
                val room = third as AvatarType.Room
                val modifier = first as Modifier
                val dp = fourth as Dp
                val s = fifth as String
                c as GapComposer
                i2 as Int
                val changed = updateChangedFlags(changed or 1)
                // Called with Options.Companion as receiver. flag is fourth, matching the id-7
                // constructor's order: data, room, modifier, z, dp, s.
                Options.Companion.RoomAvatar_zX9VqPk(
                    data,
                    room,
                    modifier,
                    flag,
                    dp,
                    s,
                    c,
                    changed
                )
                return Unit
            }

            else -> {
                // Only classId 8 arrives here. In the call below, Dp comes before flag, matching
                // that constructor's order: data, space, modifier, dp, z, s.
                val data = second as AvatarData
                val space = third as AvatarType.Space
                val modifier = first as Modifier
                val dp = fourth as Dp
                val s = fifth as String
                c as GapComposer
                i2 as Int
                val changed = updateChangedFlags(changed or 1)
                SpaceAvatar_Y3c_0f4(
                    data,
                    space,
                    modifier,
                    dp,
                    flag,
                    s,
                    c,
                    changed
                )
                return Unit
            }
        }
    }
}
