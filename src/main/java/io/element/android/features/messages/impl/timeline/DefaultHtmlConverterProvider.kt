/*
 * Holds only the dependencies it was built with, in their given order.
 */
package io.element.android.features.messages.impl.timeline

class DefaultHtmlConverterProvider(vararg val dependencies: Any?)
