/*
 * Packages the ten arguments of a DecoratedLabel call into a composable lambda. The first
 * constructor takes a transition animation state and produces id 0, which asks the composer
 * whether it may skip before drawing. The second takes any State and produces id 1, which always
 * calls DecoratedLabel with updateChangedFlags(1). Both paths pass the stored fields in the same
 * order.
 */
package androidx.compose.material3.internal

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionInstance
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle

// Draws DecoratedLabel; `$r8$classId` 0 is the group body, 1 the recompose restart.
class `TextFieldImplKt$$ExternalSyntheticLambda2` : Function2<GapComposer, Int, Unit> {
    /**
     * Set only by the constructors, to 0 or 1. Any value other than 0 takes the else branch.
     */
    val `$r8$classId`: Int
    val `f$0`: State<*>
    val `f$1`: TextFieldColors
    val `f$2`: Boolean
    val `f$3`: Boolean
    val `f$4`: Boolean
    val `f$5`: Boolean
    val `f$6`: TransitionInstance
    val `f$7`: TextStyle
    val `f$8`: TextStyle
    val `f$9`: Function3<Any?, GapComposer, Int, Unit>

    constructor(
        state: Transition.TransitionAnimationState<*>,
        colors: TextFieldColors,
        enabled: Boolean,
        focused: Boolean,
        isError: Boolean,
        hasText: Boolean,
        transitionInstance: TransitionInstance,
        textStyle: TextStyle,
        labelTextStyle: TextStyle,
        decoration: Function3<Any?, GapComposer, Int, Unit>
    ) {
        this.`$r8$classId` = 0
        this.`f$0` = state
        this.`f$1` = colors
        this.`f$2` = enabled
        this.`f$3` = focused
        this.`f$4` = isError
        this.`f$5` = hasText
        this.`f$6` = transitionInstance
        this.`f$7` = textStyle
        this.`f$8` = labelTextStyle
        this.`f$9` = decoration
    }

    /**
     * Sets the id to 1 whatever classId holds. That trailing parameter is never read and only
     * separates this overload from the first.
     */
    constructor(
        state: State<*>,
        colors: TextFieldColors,
        enabled: Boolean,
        focused: Boolean,
        isError: Boolean,
        hasText: Boolean,
        transitionInstance: TransitionInstance,
        textStyle: TextStyle,
        labelTextStyle: TextStyle,
        decoration: Function3<Any?, GapComposer, Int, Unit>,
        classId: Int
    ) {
        this.`$r8$classId` = 1
        this.`f$0` = state
        this.`f$1` = colors
        this.`f$2` = enabled
        this.`f$3` = focused
        this.`f$4` = isError
        this.`f$5` = hasText
        this.`f$6` = transitionInstance
        this.`f$7` = textStyle
        this.`f$8` = labelTextStyle
        this.`f$9` = decoration
    }

    override fun invoke(composer: GapComposer, changed: Int) {
        when (`$r8$classId`) {
            0 -> {
                // When the low two bits equal 2, the composer may skip, and skipToGroupEnd then
                // closes the group without drawing. Otherwise DecoratedLabel runs with zero flags.
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    Icons.Filled.DecoratedLabel(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`,
                        `f$6`, `f$7`, `f$8`, `f$9`, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The incoming changed value is not used here; the flags come only from
                // updateChangedFlags(1).
                val changedFlags = updateChangedFlags(1)
                Icons.Filled.DecoratedLabel(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`,
                    `f$6`, `f$7`, `f$8`, `f$9`, composer, changedFlags)
                return Unit
            }
        }
    }
}
