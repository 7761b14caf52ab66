package io.element.android.features.messages.impl.attachments.preview.imageeditor

import android.graphics.Bitmap
import android.graphics.Matrix
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import kotlin.math.roundToInt

/** The image being edited and the edits made to it. */
data class AttachmentImageEditorState(val localMedia: LocalMedia, val edits: AttachmentImageEdits)

/** The edits: the crop (of the image as turned and flipped), the quarter turns clockwise and whether the image is flipped left to right. */
data class AttachmentImageEdits(val cropRect: NormalizedCropRect = NormalizedCropRect(0f, 0f, 1f, 1f), val quarterTurns: Int = 0, val flipped: Boolean = false) {
    /** A quarter turn more; the crop turns with the image. */
    fun rotated() = copy(cropRect = cropRect.run { NormalizedCropRect(1 - bottom, left, 1 - top, right) }, quarterTurns = (quarterTurns + if (flipped) 3 else 1) % 4)

    /** Flipped the other way; the crop flips with the image. */
    fun flipped() = copy(cropRect = cropRect.run { NormalizedCropRect(1 - right, top, 1 - left, bottom) }, flipped = !flipped)

    /** The crop becomes the largest square centred in it, on an image [width] by [height] pixels before the edits. */
    fun squared(width: Int, height: Int): AttachmentImageEdits {
        val shownWidth = if (quarterTurns % 2 == 0) width else height
        val shownHeight = if (quarterTurns % 2 == 0) height else width
        val side = minOf((cropRect.right - cropRect.left) * shownWidth, (cropRect.bottom - cropRect.top) * shownHeight)
        val centreX = (cropRect.left + cropRect.right) / 2
        val centreY = (cropRect.top + cropRect.bottom) / 2
        val halfWidth = side / shownWidth / 2
        val halfHeight = side / shownHeight / 2
        return copy(cropRect = NormalizedCropRect(centreX - halfWidth, centreY - halfHeight, centreX + halfWidth, centreY + halfHeight))
    }

    /** [image] turned, flipped and cropped by these edits. */
    fun applyTo(image: Bitmap): Bitmap {
        val matrix = Matrix().apply {
            postRotate(quarterTurns * 90f)
            if (flipped) postScale(-1f, 1f)
        }
        val turned = Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
        val left = (cropRect.left * turned.width).roundToInt()
        val top = (cropRect.top * turned.height).roundToInt()
        return Bitmap.createBitmap(turned, left, top, (cropRect.right * turned.width).roundToInt() - left, (cropRect.bottom * turned.height).roundToInt() - top)
    }
}

/** A crop as fractions (0 to 1) of the image's width and height. */
data class NormalizedCropRect(val left: Float, val top: Float, val right: Float, val bottom: Float)

/** What a crop drag moves: a corner, or the whole rectangle. */
enum class CropDragTarget { TopLeft, TopRight, BottomLeft, BottomRight, Move }
