/*
 * Holds the dependencies it is built with; it declares no other members.
 */
package io.element.android.libraries.androidutils.system

class DefaultDateTimeObserver(vararg val dependencies: Any?)
