/*
 * Decodes a BlurHash string into a 10 by 10 opaque bitmap. The first two characters give the
 * component counts and the maximum AC value. Base-83 digit groups become linear RGB coefficients,
 * and each pixel sums those coefficients weighted by cosines. Cosine tables from CommonBlurHash
 * are reused across calls.
 */
package com.vanniktech.blurhash

import android.graphics.Bitmap
import kotlin.math.PI
import kotlin.math.cos

object BlurHash {
  fun decode(blurHash: String): Bitmap? {
    val width = 10
    val height = 10
    val punch = 1f

    // Six characters is the shortest valid hash, since one component per axis needs 1*2*1+4.
    if (blurHash.length < 6) return null

    // The first character encodes the number of components on both axes.
    val sizeFlag = Utils.CHARS.indexOf(blurHash[0])
    // Example: sizeFlag 21 gives 4 components across and 3 down, so the hash must have 4*2*3+4 =
    // 28 characters. A character missing from CHARS gives -1, zero components, and fails the
    // length check.
    val componentsX = sizeFlag % 9 + 1
    val componentsY = sizeFlag / 9 + 1
    if (blurHash.length != componentsX * 2 * componentsY + 4) return null

    // Character index q maps to a maximum AC magnitude of (q+1)/166.
    val maxAc = (Utils.CHARS.indexOf(blurHash[1]) + 1) / 166f
    val colors = Array(componentsX * componentsY) { index ->
      if (index == 0) {
        val value = decode83(blurHash, 2, 6)
        floatArrayOf(
          Utils.srgbToLinear(value shr 16 and 0xff),
          Utils.srgbToLinear(value shr 8 and 0xff),
          Utils.srgbToLinear(value and 0xff),
        )
      } else {
        // AC entry n reads the characters at 4+2n and 5+2n, so entry 1 reads characters 6 and 7.
        val value = decode83(blurHash, 4 + index * 2, 6 + index * 2)
        val maxValue = punch * maxAc
        // The value packs three base-19 digits. Each digit q from 0 to 18 becomes (q-9)/9, so 0
        // gives -1 and 18 gives 1.
        val quantR = value / 361
        val quantG = value / 19 % 19
        val quantB = value % 19
        floatArrayOf(
          signedPow2((quantR - 9) / 9f) * maxValue,
          signedPow2((quantG - 9) / 9f) * maxValue,
          signedPow2((quantB - 9) / 9f) * maxValue,
        )
      }
    }

    // Cosine tables are shared between calls and filled on first use.
    val cacheCosinesY = CommonBlurHash.cacheCosinesY
    val cacheCosinesX = CommonBlurHash.cacheCosinesX
    // The key is width times componentsX. A missing table is created empty here and then filled
    // inside the pixel loop.
    val calculateCosX = !cacheCosinesX.containsKey(width * componentsX)
    val cosinesX = if (calculateCosX) {
      FloatArray(width * componentsX).also { cacheCosinesX[width * componentsX] = it }
    } else {
      cacheCosinesX[width * componentsX]!!
    }
    val calculateCosY = !cacheCosinesY.containsKey(height * componentsY)
    val cosinesY = if (calculateCosY) {
      FloatArray(height * componentsY).also { cacheCosinesY[height * componentsY] = it }
    } else {
      cacheCosinesY[height * componentsY]!!
    }

    val pixels = IntArray(width * height)
    for (y in 0 until height) {
      for (x in 0 until width) {
        var r = 0f
        var g = 0f
        var b = 0f
        for (j in 0 until componentsY) {
          for (i in 0 until componentsX) {
            val cosXIndex = componentsX * x + i
            if (calculateCosX) {
              cosinesX[cosXIndex] = cos(x * PI * i / width).toFloat()
            }
            val basisX = cosinesX[cosXIndex]
            val cosYIndex = componentsY * y + j
            if (calculateCosY) {
              cosinesY[cosYIndex] = cos(j * (y * PI) / height).toFloat()
            }
            val basis = cosinesY[cosYIndex] * basisX
            val src = colors[j * componentsX + i]
            r += src[0] * basis
            g += src[1] * basis
            b += src[2] * basis
          }
        }
        pixels[width * y + x] = (Utils.linearToSrgb(r) shl 16) or 0xff000000.toInt() or (Utils.linearToSrgb(g) shl 8) or Utils.linearToSrgb(b)
      }
    }

    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
  }

  /**
   * Reads the characters from index from up to, but not including, index to as base-83 digits,
   * most significant first. Indices 1 and 2 give 1*83+2 = 85.
   */
  private fun decode83(str: String, from: Int, to: Int): Int {
    var result = 0
    for (index in from until to) {
      result = result * 83 + Utils.CHARS.indexOf(str[index])
    }
    return result
  }

  /**
   * Squares the magnitude and keeps the sign, so -0.5 becomes -0.25.
   */
  private fun signedPow2(value: Float): Float =
    Math.copySign(Math.pow(Math.abs(value).toDouble(), 2.0).toFloat(), value)
}
