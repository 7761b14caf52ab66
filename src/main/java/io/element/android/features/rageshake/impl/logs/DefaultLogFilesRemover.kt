/*
 * Keeps the dependencies it is given, in order; it defines nothing more.
 */
package io.element.android.features.rageshake.impl.logs

class DefaultLogFilesRemover(vararg val dependencies: Any?)
