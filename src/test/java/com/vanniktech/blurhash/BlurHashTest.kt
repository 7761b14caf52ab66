package com.vanniktech.blurhash

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlurHashTest {
    @Test
    fun decodeGivesTenByTenBitmapOfTheHashColours() {
        // One component whose DC colour is 0x336699: every pixel is that colour, opaque.
        val plain = BlurHash.decode("005?}k")!!
        assertEquals(10, plain.width)
        assertEquals(10, plain.height)
        assertEquals(0xFF336699.toInt(), plain.getPixel(0, 0))
        assertEquals(0xFF336699.toInt(), plain.getPixel(9, 9))
        // Four by three components vary across the image.
        val blurred = BlurHash.decode("LEHV6nWB2yk8pyo0adR*.7kCMdnj")!!
        assertNotEquals(blurred.getPixel(0, 0), blurred.getPixel(9, 9))

        assertNull(BlurHash.decode("005?}"))
        assertNull(BlurHash.decode("LEHV6nWB2yk8pyo0adR*.7kCMdn"))
    }
}
