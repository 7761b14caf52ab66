/*
 * Holds the dependencies it is built with, in the order given.
 */
package io.element.android.libraries.matrix.impl.tracing

class RustTracingService(vararg val dependencies: Any?)
