/*
 * Evaluates one of five values over two MutableStates, chosen by classId: a quadrant, a change
 * check on poll forms, an empty-or-paging check, a room address state gated by a flag, or the
 * attachment of a logger to a map style.
 */
package androidx.compose.material3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import co.touchlab.kermit.Logger
import io.element.android.features.poll.impl.create.PollFormState
import io.element.android.features.poll.impl.history.model.PollHistoryItems
import io.element.android.features.startchat.impl.joinbyaddress.RoomAddressState
import io.element.android.libraries.matrix.api.timeline.Timeline
import org.maplibre.compose.style.SafeStyle

class TooltipKtExternalSyntheticLambda2(
    @JvmField val firstState: MutableState<Any?>,
    @JvmField val secondState: MutableState<Any?>,
    @JvmField val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                // Quadrant (1..4) of the offset relative to the anchor's screen position, 0 if either is unknown.
                var quadrant = 0
                if (firstState.value != null && secondState.value != null) {
                    val anchor = (firstState.value as LayoutCoordinates).localToScreen(Offset.Zero)
                    val offset = secondState.value as Offset
                    // For example, with an anchor at (100, 200), an offset of (50, 150) gives 1
                    // and (150, 250) gives 4. An offset equal to the anchor in x counts as left (1
                    // or 3), and one equal in y counts as below (3 or 4).
                    quadrant = if (offset.x <= anchor.x) {
                        if (offset.y < anchor.y) 1 else 3
                    } else if (offset.y < anchor.y) {
                        2
                    } else {
                        4
                    }
                }
                quadrant
            }
            1 -> (firstState.value as PollFormState?) != (secondState.value as PollFormState?)
            2 -> (firstState.value as PollHistoryItems).size == 0 ||
                (secondState.value as Timeline.PaginationStatus).isPaginating
            // Unknown is returned while the flag is false and no room was found; a found room or a
            // true flag passes the second state through.
            3 -> if (!(firstState.value as Boolean) &&
                (secondState.value as RoomAddressState) !is RoomAddressState.RoomFound
            ) {
                RoomAddressState.Unknown
            } else {
                secondState.value as RoomAddressState
            }
            else -> {
                val value = firstState.value as SafeStyle?
                if (value != null) {
                    value.logger = secondState.value as Logger
                }
                Unit
            }
        }
    }
}
