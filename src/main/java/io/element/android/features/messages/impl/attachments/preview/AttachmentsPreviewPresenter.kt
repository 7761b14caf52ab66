package io.element.android.features.messages.impl.attachments.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import io.element.android.features.messages.impl.attachments.preview.imageeditor.AttachmentImageEditorState
import io.element.android.features.messages.impl.attachments.preview.imageeditor.AttachmentImageEdits
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import java.io.File

/** Previews an attachment before it is sent; an image is edited in the image editor, and a saved edit becomes the attachment. */
class AttachmentsPreviewPresenter(private val attachment: LocalMedia) {
    fun present(composer: Composer): AttachmentsPreviewState {
        val context = composer.consume(LocalContext)
        val media = composer.cache(false) { mutableStateOf(attachment) }
        val editor = composer.cache(false) { mutableStateOf<AttachmentImageEditorState?>(null) }
        fun edit(change: (AttachmentImageEdits) -> AttachmentImageEdits) {
            editor.value = editor.value?.run { copy(edits = change(edits)) }
        }
        return AttachmentsPreviewState(media.value, editor.value) { event ->
            when (event) {
                AttachmentsPreviewEvent.Edit -> editor.value = AttachmentImageEditorState(media.value, AttachmentImageEdits())
                is AttachmentsPreviewEvent.Crop -> edit { it.copy(cropRect = event.cropRect) }
                AttachmentsPreviewEvent.Reset -> edit { AttachmentImageEdits() }
                AttachmentsPreviewEvent.Rotate -> edit { it.rotated() }
                AttachmentsPreviewEvent.Flip -> edit { it.flipped() }
                AttachmentsPreviewEvent.Aspect -> {
                    val image = decode(context, media.value)
                    edit { it.squared(image.width, image.height) }
                }
                AttachmentsPreviewEvent.Save -> editor.value?.let {
                    val file = File.createTempFile("edited", ".png", context.cacheDir)
                    file.outputStream().use { out -> it.edits.applyTo(decode(context, media.value)).compress(Bitmap.CompressFormat.PNG, 100, out) }
                    media.value = media.value.copy(uri = Uri.fromFile(file), info = media.value.info.copy(mimeType = "image/png"))
                    editor.value = null
                }
            }
        }
    }

    private fun decode(context: Context, media: LocalMedia): Bitmap =
        context.contentResolver.openInputStream(media.uri!!)!!.use(BitmapFactory::decodeStream)

    /** An attachment to send, as edited before sending. */
    class AttachmentAndEdits(val attachment: Any?)

    /** Assisted factory of [AttachmentsPreviewPresenter]; [Impl] holds the Metro factory of the bindings that sending takes. */
    interface Factory {
        fun create(attachment: LocalMedia): AttachmentsPreviewPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(attachment: LocalMedia) = AttachmentsPreviewPresenter(attachment)
        }
    }
}
