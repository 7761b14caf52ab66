/*
 * Composes BlurHashAsyncImage for a remote image with a blur hash and checks that, while the image
 * loads, its only child carries the bitmap the hash decodes to. The bitmap is taken from that
 * child's modifier element named bitmap and compared with BlurHash.decode of the same hash using
 * sameAs, which compares the pixels. single() fails if the child or that element is missing or
 * appears more than once.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.layout.`ContentScale$Companion$Fit$1`
import androidx.compose.ui.platform.StandInComposition
import com.vanniktech.blurhash.BlurHash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlurHashAsyncImageTest {
    @Test
    fun showsTheBitmapItsBlurHashDecodesToWhileTheImageLoads() {
        val hash = "L6PZfSi_.AyE_3t7t7R**0o#DgR4"
        val ui = StandInComposition()
        ui.setContent { c, _ ->
            BlurHashAsyncImage("https://example.org/b.png", hash, Modifier, `ContentScale$Companion$Fit$1`, "Photo", c, 0)
        }
        val placeholder = ui.root.find("BlurHashAsyncImage")!!.children.single()
        val bitmap = (placeholder.modifier.elements.single { it.name == "bitmap" }.value as AndroidImageBitmap).bitmap
        assertTrue(bitmap.sameAs(BlurHash.decode(hash)))
        // dispose releases the composition once the check is done.
        ui.dispose()
    }
}
