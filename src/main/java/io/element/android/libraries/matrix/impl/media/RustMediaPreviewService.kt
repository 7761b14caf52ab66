/*
 * Holds only the dependencies it is built with, in one array.
 */
package io.element.android.libraries.matrix.impl.media

class RustMediaPreviewService(vararg val dependencies: Any?)
