// Stand-in for Compose UI's DrawScope: the canvas a draw callback draws on (nothing is rendered here).
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.ImageBitmap

interface DrawScope {
    fun drawImage(image: ImageBitmap)
}
