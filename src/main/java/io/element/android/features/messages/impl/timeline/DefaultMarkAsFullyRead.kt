/*
 * Keeps the dependencies it was built with, as given, and nothing else.
 */
package io.element.android.features.messages.impl.timeline

class DefaultMarkAsFullyRead(vararg val dependencies: Any?)
