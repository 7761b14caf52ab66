package io.element.android.features.messages.impl.attachments.preview.imageeditor

import io.element.android.libraries.mediaviewer.api.local.LocalMedia

/** The image being edited and the edits made to it. */
data class AttachmentImageEditorState(val localMedia: LocalMedia, val edits: AttachmentImageEdits)

/** The edits: the crop, the quarter turns and whether the image is flipped. */
data class AttachmentImageEdits(val cropRect: NormalizedCropRect, val quarterTurns: Int = 0, val flipped: Boolean = false)

/** A crop as fractions (0 to 1) of the image's width and height. */
data class NormalizedCropRect(val left: Float, val top: Float, val right: Float, val bottom: Float)

/** What a crop drag moves: a corner, or the whole rectangle. */
enum class CropDragTarget { TopLeft, TopRight, BottomLeft, BottomRight, Move }
