// Stand-in for the blurhash library's helpers: the base-83 alphabet and the sRGB <-> linear conversions.
package com.vanniktech.blurhash

import kotlin.math.pow

object Utils {
  const val CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#$%*+,-.:;=?@[]^_{|}~"

  fun srgbToLinear(colorEnc: Int): Float {
    val v = colorEnc / 255f
    return if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).pow(2.4f)
  }

  fun linearToSrgb(value: Float): Int {
    val v = value.coerceIn(0f, 1f)
    return if (v <= 0.0031308f) {
      (v * 12.92f * 255f + 0.5f).toInt()
    } else {
      ((1.055f * v.pow(1 / 2.4f) - 0.055f) * 255 + 0.5f).toInt()
    }
  }
}
