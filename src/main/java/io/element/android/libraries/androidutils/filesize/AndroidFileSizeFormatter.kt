/*
 * Holds the dependencies it is built with; it declares no other members.
 */
package io.element.android.libraries.androidutils.filesize

class AndroidFileSizeFormatter(vararg val dependencies: Any?)
