/*
 * Emits the timeline's gallery and voice message cells as nodes. Each cell sits inside a
 * restartable group with a fixed key and a lambda object that captures all of its arguments. The
 * gallery cell is named after its file and forwards its click. The voice cell shows the content's
 * size, its player's button and the player's time.
 */
package io.element.android.features.messages.impl.timeline.components.event

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda14`
import io.element.android.features.messages.impl.timeline.model.event.GalleryItem
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemVoiceContent
import io.element.android.libraries.matrix.ui.media.contentvalidation.ContentValidationValue
import io.element.android.libraries.voiceplayer.api.VoiceMessageEvent
import io.element.android.libraries.voiceplayer.api.VoiceMessageState
import org.maplibre.compose.layers.LayerNodeComposeAction

/** The timeline's file cells (lowered form). */
object TimelineItemFileViewKt {
    /** A clickable GalleryItem node named after its file. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun GalleryItemCell_sGqGREc(
        eventId: String, item: GalleryItem, isMine: Boolean, index: Int, onClick: Function0<*>, onLongClick: Function0<*>,
        modifier: Modifier?, composer: Composer, changed: Int,
    ) = restartable(composer, 592311703, `RoomSummaryRowKt$$ExternalSyntheticLambda14`(eventId, item, isMine, index, onClick, onLongClick, modifier ?: Modifier, changed)) {
        // A null modifier falls back to the empty Modifier, and onClick is cast to a no-argument
        // function returning Unit.
        emitNode(composer, "GalleryItem", item.mediaInfo.filename, onClick = onClick as () -> Unit, modifier = modifier ?: Modifier)
    }

    /** A voice message cell: a TimelineItemVoiceView node with its size, its player's button (Play, Pause or Retry) and time. */
    @JvmStatic
    fun TimelineItemVoiceView(
        state: VoiceMessageState, content: TimelineItemVoiceContent, onItemClick: Function1<*, *>, contentValidation: ContentValidationValue,
        modifier: Modifier, composer: Composer, changed: Int,
    ) = restartable(composer, 1869418393, LayerNodeComposeAction(state, content, onItemClick, contentValidation, modifier, changed)) {
        // For a content size of 2048, the label reads "Voice message, 2048 bytes".
        emitNode(composer, "TimelineItemVoiceView", "Voice message, ${content.size} bytes", modifier = modifier) {
            // Whatever the button shows, Play, Pause or Retry, clicking it sends the same
            // PlayPause event to the player's sink.
            emitNode(composer, "Button", state.button.name, onClick = { state.eventSink(VoiceMessageEvent.PlayPause) })
            emitNode(composer, "Text", state.time)
        }
    }
}
