package io.element.android.features.messages.impl.attachments.preview

import io.element.android.features.messages.impl.attachments.preview.imageeditor.NormalizedCropRect

sealed interface AttachmentsPreviewEvent {
    /** Open the image editor on the attachment. */
    data object Edit : AttachmentsPreviewEvent

    /** The editor's crop moved to [cropRect]. */
    data class Crop(val cropRect: NormalizedCropRect) : AttachmentsPreviewEvent

    /** Drop the editor's edits. */
    data object Reset : AttachmentsPreviewEvent

    /** Turn the image a quarter clockwise. */
    data object Rotate : AttachmentsPreviewEvent

    /** Flip the image left to right. */
    data object Flip : AttachmentsPreviewEvent

    /** Crop to the largest square in the crop. */
    data object Aspect : AttachmentsPreviewEvent

    /** The edited image becomes the attachment; the editor closes. */
    data object Save : AttachmentsPreviewEvent

    /** The editor closes, its edits dropped. */
    data object CloseEditor : AttachmentsPreviewEvent

    data class UpdateCaption(val caption: String) : AttachmentsPreviewEvent

    /** Show or hide the warning that a caption may not be seen by every app. */
    data class CaptionWarning(val shown: Boolean) : AttachmentsPreviewEvent

    /** Send the attachment with its caption (a video at the quality picked). */
    data object SendAttachment : AttachmentsPreviewEvent
}
