/*
 * Holds the dependencies it is built with, in the order given.
 */
package io.element.android.libraries.matrix.impl.sync

class RustSyncService(vararg val dependencies: Any?)
