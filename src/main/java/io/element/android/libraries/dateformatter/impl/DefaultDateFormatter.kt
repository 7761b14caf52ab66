/*
 * A class that only keeps the dependencies it is built with.
 */
package io.element.android.libraries.dateformatter.impl

class DefaultDateFormatter(vararg val dependencies: Any?)
