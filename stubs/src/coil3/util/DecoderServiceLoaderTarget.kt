// Stand-in for the image loader's decoder service targets: what its service loader finds for the GIF and SVG decoders.
package coil3.util

interface DecoderServiceLoaderTarget
