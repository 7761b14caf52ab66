/*
 * Keeps the dependencies it is built with, in order; declares nothing else.
 */
package io.element.android.features.rageshake.impl.bugreport

class DefaultBugReportEntryPoint(vararg val dependencies: Any?)
