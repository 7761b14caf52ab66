/*
 * Holds only the dependencies it is built with, in one array.
 */
package io.element.android.libraries.matrix.impl.scanner

class RustContentScanner(vararg val dependencies: Any?)
