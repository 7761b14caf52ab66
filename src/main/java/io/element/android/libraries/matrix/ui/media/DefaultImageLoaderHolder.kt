/*
 * Holds the dependencies it is built with, in the order given.
 */
package io.element.android.libraries.matrix.ui.media

class DefaultImageLoaderHolder(vararg val dependencies: Any?)
