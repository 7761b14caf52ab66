/*
 * Packs the arguments of one of two composable calls into one object that a composer can invoke
 * later with itself and an integer. Each public constructor fixes classId: the
 * CameraState/StyleState one sets 0 and the PreferencesAccountState one sets 1. invoke switches on
 * that id, casts the untyped slots back to what that constructor took, and forwards them with the
 * composer. Slots are positional and hold different kinds of value in each branch, so a
 * constructor's slot order and its invoke branch must change together.
 */
package org.maplibre.compose.overlay

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.element.android.features.preferences.impl.account.PreferencesAccountState
import io.element.android.features.preferences.impl.account.PreferencesAccountView
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.style.StyleState

/**
 * Composes either the expanding attribution button ([classId] 0) or the account preferences view.
 */
class AttributionComposeAction private constructor(
    val classId: Int,
    val slot0: Any?,
    val slot1: Any?,
    val modifier: Modifier,
    val slot3: Any?,
    val slot4: Function<*>?,
    val slot5: Function<*>?,
    val slot6: Any?,
    val slot7: Any?,
    val slot8: Function1<*, *>?,
    val slot9: Function<*>?,
) : Function2<Any?, Any?, Any> {
    /**
     * Stores under classId 1; parameters come in the order the account view takes them, with slot8
     * third, and the private constructor moves them into numbered slots.
     */
    constructor(
        slot0: PreferencesAccountState,
        slot1: Function0<*>?,
        slot8: Function1<*, *>?,
        slot3: Function0<*>?,
        slot4: Function0<*>?,
        slot5: Function0<*>?,
        slot6: Function0<*>?,
        slot7: Function0<*>?,
        slot9: Function0<*>?,
        modifier: Modifier,
        changed: Int,
    ) : this(1, slot0, slot1, modifier, slot3, slot4, slot5, slot6, slot7, slot8, slot9)

    /**
     * Stores under classId 0, in the same order ExpandingAttributionButton takes its arguments.
     */
    constructor(
        slot0: CameraState,
        slot1: StyleState,
        modifier: Modifier,
        slot3: Alignment,
        slot4: Function3<*, *, *, *>?,
        slot5: Function4<*, *, *, *, *>?,
        slot6: AttributionStyle?,
        slot7: AttributionStyle?,
        slot8: Function1<*, *>?,
        slot9: Function1<*, *>?,
        changed: Int,
    ) : this(0, slot0, slot1, modifier, slot3, slot4, slot5, slot6, slot7, slot8, slot9)

    /**
     * Every classId other than 0 falls to the account branch, so another kind of call needs its
     * own branch above else.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any =
        when (classId) {
            0 -> {
                // A cast throws ClassCastException if the slot holds another type; only the typed
                // constructors keep each slot in line with these casts.
                slot0 as CameraState
                slot1 as StyleState
                slot3 as Alignment
                slot4 as Function3<*, *, *, *>
                slot5 as Function4<*, *, *, *, *>
                slot6 as AttributionStyle?
                slot7 as AttributionStyle?
                slot9 as Function1<*, *>?
                p1 as GapComposer
                p2 as Int

                // slot8 goes through uncast; the composer from p1 is passed on.
                ExpandingAttributionButton(
                    slot0,
                    slot1,
                    modifier,
                    slot3,
                    slot4,
                    slot5,
                    slot6,
                    slot7,
                    slot8,
                    slot9,
                    p1,
                    updateChangedFlags(73),
                )
            }
            else -> {
                // The Function0<Unit> casts are unchecked: erasure means only the Function0 part
                // is checked at run time, and a null slot makes the non-null cast throw.
                slot0 as PreferencesAccountState
                slot1 as Function0<Unit>
                slot3 as Function0<Unit>
                slot4 as Function0<Unit>
                slot5 as Function0<Unit>
                slot6 as Function0<Unit>
                slot7 as Function0<Unit>
                slot9 as Function0<Unit>
                p1 as GapComposer
                p2 as Int

                PreferencesAccountView(
                    slot0,
                    slot1,
                    slot8,
                    slot3,
                    slot4,
                    slot5,
                    slot6,
                    slot7,
                    slot9,
                    modifier,
                    p1,
                    updateChangedFlags(9),
                )
            }
        }
}
