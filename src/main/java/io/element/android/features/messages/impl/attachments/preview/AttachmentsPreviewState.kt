package io.element.android.features.messages.impl.attachments.preview

import io.element.android.features.messages.impl.attachments.preview.imageeditor.AttachmentImageEditorState
import io.element.android.features.messages.impl.attachments.video.MediaOptimizationSelectorState
import io.element.android.libraries.mediaviewer.api.local.LocalMedia

/**
 * What the preview shows: the attachment, or the image editor while [imageEditorState] is set; the [caption] typed, whether the caption's
 * warning shows, the video quality choice and where sending stands; its events go to [eventSink].
 */
class AttachmentsPreviewState(
    val attachment: LocalMedia,
    val imageEditorState: AttachmentImageEditorState?,
    val caption: String,
    val displayCaptionWarning: Boolean,
    val mediaOptimizationSelectorState: MediaOptimizationSelectorState,
    val sendActionState: SendActionState,
    val eventSink: (AttachmentsPreviewEvent) -> Unit,
)
