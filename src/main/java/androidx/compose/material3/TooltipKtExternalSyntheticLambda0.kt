/*
 * Bundles many small zero-argument callbacks over one MutableState into a single class, and the
 * classId fixed at construction picks the branch that invoke runs. Reading branches cast the
 * stored value or derive something from it, such as interval content, avatar choices, attachments
 * or the own user's map location. Writing branches set the state to null, true or false, toggle
 * it, or cancel a stored Job and reset it. The state is the only data shared between calls, and
 * every branch except ID 4 requires it to be non-null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.material3

import androidx.compose.foundation.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import io.element.android.features.createroom.impl.configureroom.CreateRoomConfig
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.features.location.impl.common.userlocation.UserLocationState
import io.element.android.features.location.impl.show.LocationShareItem
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewPresenter
import io.element.android.features.messages.impl.attachments.preview.SendActionState
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.matrix.ui.media.AvatarAction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlin.time.TimeSource
import org.maplibre.compose.location.PositionWithAccuracy
import org.maplibre.spatialk.geojson.Position
import org.maplibre.spatialk.units.Imperial
import org.maplibre.spatialk.units.Length
import org.gallarel.rustcomponents.sdk.Tweak

class TooltipKtExternalSyntheticLambda0(
    @JvmField val state: MutableState<Any?>?,
    @JvmField val classId: Int,
) : () -> Any? {
    /**
     * Writing branches return Unit to fit the () -> Any? type, and reading branches return the
     * value. A stored value of an unexpected type fails at its cast.
     */
    override fun invoke(): Any? {
        return when (classId) {
            // The nullable cast lets ID 0 return null when no coordinates are stored, whereas IDs
            // 6 to 8 throw an IllegalStateException in that case.
            0 -> state!!.value as LayoutCoordinates?
            1 -> LazyListIntervalContent(state!!.value as LazyListScope.() -> Unit)
            // IDs 1 and 2 wrap the stored scope lambda as list or grid interval content, building
            // a new wrapper on each call.
            2 -> LazyGridIntervalContent(state!!.value as LazyGridScope.() -> Unit)
            // The state holds a factory rather than a provider, so the factory runs on every
            // invoke and its result is not cached here.
            3 -> (state!!.value as () -> Any?).invoke() as LazyLayoutItemProvider
            // This is the only branch using a safe call, so a null state gives null instead of
            // throwing.
            4 -> state?.value as List<*>?
            5 -> state!!.value as Boolean
            6 -> state!!.value as LayoutCoordinates?
                ?: throwIllegalStateExceptionForNullCheck("Required value was null.")
            7 -> state!!.value as LayoutCoordinates?
                ?: throwIllegalStateExceptionForNullCheck("Required value was null.")
            8 -> state!!.value as LayoutCoordinates?
                ?: throwIllegalStateExceptionForNullCheck("Required value was null.")
            9 -> {
                state!!.value = null
                Unit
            }
            10 -> {
                // Removing the avatar is only offered once one is set.
                val remove = if ((state!!.value as CreateRoomConfig).avatarUri != null) AvatarAction.Remove else null
                // With an avatar URI set, the list is TakePhoto, ChoosePhoto, Remove; without one,
                // filterNotNull drops the null slot and leaves the first two in the same order.
                arrayOf<AvatarAction?>(AvatarAction.TakePhoto, AvatarAction.ChoosePhoto, remove)
                    .filterNotNull()
                    .toImmutableList()
            }
            11 -> {
                state!!.value = false
                Unit
            }
            12 -> {
                state!!.value = true
                Unit
            }
            13 -> {
                // Any Job held as the async data is cancelled before the reset to Uninitialized,
                // so its work is stopped rather than left running; when dataOrNull gives null,
                // nothing is cancelled.
                val job = (state!!.value as AsyncData<*>).dataOrNull() as Job?
                job?.cancel(null)
                state.value = AsyncData.Uninitialized
                Unit
            }
            14 -> state!!.value is RoomListState.ContextMenu.Shown
            15 -> {
                // This toggle is shared with IDs 18 and 21: it reads the Boolean and writes its
                // negation, so false becomes true and true becomes false.
                state!!.value = !(state.value as Boolean)
                Unit
            }
            16 -> (state!!.value as UserLocationState).location
            17 -> {
                // Current position of the own user's shared location, if any.
                val item = (state!!.value as ImmutableList<*>)
                    .firstOrNull { (it as LocationShareItem).isOwnUser } as LocationShareItem?
                var result: Any? = null
                val location = item?.location
                if (location != null) {
                    // Position takes longitude first, following the GeoJSON coordinate order.
                    val position = Position(location.lon, location.lat)
                    val accuracy = location.accuracy
                    var length: Length? = null
                    // Without an accuracy the position carries a null length, and each call takes
                    // a new monotonic time mark for the result.
                    if (accuracy != null) {
                        length = Length(Tweak.toLength(accuracy, Imperial.Meters))
                    }
                    result = org.maplibre.compose.location.Location(
                        PositionWithAccuracy(position, length),
                        null,
                        null,
                        null,
                        TimeSource.Monotonic.markNow(),
                    )
                }
                result
            }
            18 -> {
                state!!.value = !(state.value as Boolean)
                Unit
            }
            19 -> {
                state!!.value = false
                Unit
            }
            20 -> {
                state!!.value = true
                Unit
            }
            21 -> {
                state!!.value = !(state.value as Boolean)
                Unit
            }
            22 -> {
                state!!.value = null
                Unit
            }
            // Keeps only each attachment, in the same order, and drops its edits.
            23 -> (state!!.value as List<AttachmentsPreviewPresenter.AttachmentAndEdits>)
                .map { it.attachment }
                .toImmutableList()
            24 -> state!!.value as SendActionState
            25 -> {
                state!!.value = null
                Unit
            }
            26 -> {
                state!!.value = null
                Unit
            }
            27 -> {
                state!!.value = false
                Unit
            }
            28 -> {
                state!!.value = false
                Unit
            }
            else -> {
                // This is the fallback for any classId outside 0 to 28: it sets the state to true.
                state!!.value = true
                Unit
            }
        }
    }
}
