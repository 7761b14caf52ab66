// Stand-in for the image loader's service target of the GIF decoder.
package coil3.gif.internal

import coil3.util.DecoderServiceLoaderTarget

class GifDecoderServiceLoaderTarget : DecoderServiceLoaderTarget
