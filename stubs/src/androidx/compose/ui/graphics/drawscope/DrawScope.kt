// Stand-in for Compose UI's DrawScope: the canvas a draw callback draws on (nothing is rendered here).
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.ImageBitmap

interface DrawScope {
    fun drawImage(image: ImageBitmap)

    companion object {
        /** drawImage with its defaults (top left, alpha, style, ...); the stand-in draws the whole image. */
        @JvmStatic
        fun `drawImage_gbVJVH8$default`(scope: DrawScope, image: ImageBitmap, topLeft: Long, alpha: Float, style: Any?, mask: Int) {
            scope.drawImage(image)
        }
    }
}
