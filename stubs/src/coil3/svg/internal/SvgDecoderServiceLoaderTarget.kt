// Stand-in for the image loader's service target of the SVG decoder.
package coil3.svg.internal

import coil3.util.DecoderServiceLoaderTarget

class SvgDecoderServiceLoaderTarget : DecoderServiceLoaderTarget
