/*
 * Holds the dependencies it is built with; it declares no other members.
 */
package io.element.android.libraries.androidutils.clipboard

class AndroidClipboardHelper(vararg val dependencies: Any?)
