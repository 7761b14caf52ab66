/*
 * Stores its constructor arguments as dependencies, in the order passed.
 */
package io.element.android.libraries.mediaviewer.impl.datasource

class VirtualItemFactory(vararg val dependencies: Any?)
