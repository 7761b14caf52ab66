// Stand-in for the blurhash library's shared cosine tables, keyed by size times component count.
package com.vanniktech.blurhash

object CommonBlurHash {
  val cacheCosinesX = HashMap<Int, FloatArray>()
  val cacheCosinesY = HashMap<Int, FloatArray>()
}
