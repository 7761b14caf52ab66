package io.element.android.features.messages.impl.attachments.preview

import io.element.android.features.messages.impl.attachments.preview.imageeditor.AttachmentImageEditorState
import io.element.android.libraries.mediaviewer.api.local.LocalMedia

/** What the preview shows: the attachment, or the image editor while [imageEditorState] is set; its events go to [eventSink]. */
class AttachmentsPreviewState(val attachment: LocalMedia, val imageEditorState: AttachmentImageEditorState?, val eventSink: (AttachmentsPreviewEvent) -> Unit)
