/*
 * Holds the preview's state and handles its events. present keeps every piece of state in
 * composition-cached mutable holders, so each recomposition returns a fresh
 * AttachmentsPreviewState snapshot. That snapshot's event sink writes to the same holders. Image
 * edits are applied as copies of AttachmentImageEdits on the editor state, and Save renders them
 * to a PNG that replaces the attachment. Sending runs in a coroutine, moving the state from
 * Sending to Done or Failure. The media sender and the selector factory are looked up by type
 * among the dependencies.
 */
package io.element.android.features.messages.impl.attachments.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.messages.impl.attachments.preview.imageeditor.AttachmentImageEditorState
import io.element.android.features.messages.impl.attachments.preview.imageeditor.AttachmentImageEdits
import io.element.android.features.messages.impl.attachments.video.DefaultMediaOptimizationSelectorPresenter
import io.element.android.libraries.mediaupload.impl.DefaultMediaSender
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import java.io.File
import java.net.URLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Previews an attachment before it is sent, with its caption; an image is edited in the image editor, and a saved edit becomes the
 * attachment; a video's quality is picked through the media optimization selector. The media sender and the selector's factory are
 * among the [dependencies].
 */
class AttachmentsPreviewPresenter(private val attachment: LocalMedia, vararg val dependencies: Any?) {
    /**
     * These getters search the dependencies again on every access, and first() throws
     * NoSuchElementException when no instance of the type is present.
     */
    private val mediaSender get() = dependencies.filterIsInstance<DefaultMediaSender>().first()
    private val mediaOptimizationSelectorPresenterFactory get() = dependencies.filterIsInstance<DefaultMediaOptimizationSelectorPresenter.Factory>().first()

    fun present(composer: Composer): AttachmentsPreviewState {
        val context = composer.consume(LocalContext)
        // The attachment is named once, on first composition. Afterwards, only Save replaces it.
        val media = composer.cache(false) { mutableStateOf(attachment.named(context)) }
        val editor = composer.cache(false) { mutableStateOf<AttachmentImageEditorState?>(null) }
        val caption = composer.cache(false) { mutableStateOf("") }
        val captionWarning = composer.cache(false) { mutableStateOf(false) }
        val sendAction = composer.cache(false) { mutableStateOf<SendActionState>(SendActionState.Idle) }
        // The selector presenter is created once from the attachment as first named, and presented
        // on every recomposition. Later changes to media do not recreate it.
        val selectorState = composer.cache(false) { mediaOptimizationSelectorPresenterFactory.create(media.value) }.present(composer)
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        fun edit(change: (AttachmentImageEdits) -> AttachmentImageEdits) {
            // Edits apply only while the editor is open; with a null editor, run is skipped and
            // the value stays null.
            editor.value = editor.value?.run { copy(edits = change(edits)) }
        }
        return AttachmentsPreviewState(media.value, editor.value, caption.value, captionWarning.value, selectorState, sendAction.value) { event ->
            when (event) {
                // Opening the editor starts from the current media, which may already be a saved
                // edit, and from empty edits. Any unsaved edits from before are dropped.
                AttachmentsPreviewEvent.Edit -> editor.value = AttachmentImageEditorState(media.value, AttachmentImageEdits())
                is AttachmentsPreviewEvent.Crop -> edit { it.copy(cropRect = event.cropRect) }
                AttachmentsPreviewEvent.Reset -> edit { AttachmentImageEdits() }
                AttachmentsPreviewEvent.CloseEditor -> editor.value = null
                AttachmentsPreviewEvent.Rotate -> edit { it.rotated() }
                AttachmentsPreviewEvent.Flip -> edit { it.flipped() }
                AttachmentsPreviewEvent.Aspect -> {
                    // The image is fully decoded here just to pass its width and height to
                    // squared.
                    val image = decode(context, media.value)
                    edit { it.squared(image.width, image.height) }
                }
                AttachmentsPreviewEvent.Save -> editor.value?.let {
                    // Each save writes a new "edited…png" temp file in the cache directory.
                    val file = File.createTempFile("edited", ".png", context.cacheDir)
                    // The edits are applied to a fresh decode of the current media. The PNG format
                    // is lossless, so the quality value of 100 does not reduce quality.
                    file.outputStream().use { out -> it.edits.applyTo(decode(context, media.value)).compress(Bitmap.CompressFormat.PNG, 100, out) }
                    media.value = media.value.copy(
                        uri = Uri.fromFile(file),
                        info = media.value.info.copy(mimeType = "image/png", filename = media.value.info.filename?.substringBeforeLast('.')?.plus(".png")),
                    )
                    editor.value = null
                }
                is AttachmentsPreviewEvent.UpdateCaption -> caption.value = event.caption
                is AttachmentsPreviewEvent.CaptionWarning -> captionWarning.value = event.shown
                AttachmentsPreviewEvent.SendAttachment -> {
                    // Sending is set before the coroutine starts, so the very next state already
                    // disables Send.
                    sendAction.value = SendActionState.Sending
                    scope.launch {
                        // The media and caption are read when the coroutine runs, so an edited
                        // image is the one that gets sent. The caption is trimmed, and a caption
                        // of only spaces is sent as null.
                        val sent = media.value
                        sendAction.value = mediaSender.sendMedia(sent.uri!!, sent.info.filename!!, sent.info.mimeType!!, caption.value.trim().ifEmpty { null })
                            .fold({ SendActionState.Done }, { SendActionState.Failure(it) })
                    }
                }
            }
        }
    }

    /** The attachment with its name and media type, read off its URI where the picker gave none. */
    private fun LocalMedia.named(context: Context): LocalMedia {
        // The name falls back to the URI's last path segment, then to "file". For example, a URI
        // ending in "/42" with no file name yields "42".
        val name = info.filename ?: uri?.lastPathSegment ?: "file"
        // The type is tried from the picker, then the content resolver, then the file name, ending
        // at application/octet-stream. A URI is needed whenever the picker gave no type.
        val type = info.mimeType ?: context.contentResolver.getType(uri!!) ?: URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
        return copy(info = info.copy(filename = name, mimeType = type))
    }

    /**
     * Each call opens a new stream, and use closes it after decoding.
     */
    private fun decode(context: Context, media: LocalMedia): Bitmap =
        context.contentResolver.openInputStream(media.uri!!)!!.use(BitmapFactory::decodeStream)

    /** An attachment to send, as edited before sending. */
    class AttachmentAndEdits(val attachment: Any?)

    /**
     * Assisted factory of [AttachmentsPreviewPresenter]; [Impl] holds the Metro factory of the bindings that sending takes (filed under the
     * call screen presenter's name).
     */
    interface Factory {
        fun create(attachment: LocalMedia): AttachmentsPreviewPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            /**
             * Each create invokes the delegate Metro factory to build a CallScreenPresenter only
             * to take its dependencies. The attachment is passed first, followed by those
             * dependencies, which the getters above search by type.
             */
            override fun create(attachment: LocalMedia) =
                AttachmentsPreviewPresenter(attachment, *((delegateFactory as CallScreenPresenter.MetroFactory).invoke() as CallScreenPresenter).dependencies)
        }
    }
}
