/*
 * Holds only the dependencies it is built with, in one array.
 */
package io.element.android.libraries.matrix.impl.roomlist

class RustRoomListService(vararg val dependencies: Any?)
