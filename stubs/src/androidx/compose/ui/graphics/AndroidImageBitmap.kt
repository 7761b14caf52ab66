// Stand-in for Compose UI's image bitmap over an Android bitmap.
package androidx.compose.ui.graphics

import android.graphics.Bitmap

class AndroidImageBitmap(val bitmap: Bitmap) : ImageBitmap
