/*
 * Holds the dependencies it is built with, in the order given.
 */
package io.element.android.libraries.matrix.ui.messages

class RoomNamesCache(vararg val dependencies: Any?)
