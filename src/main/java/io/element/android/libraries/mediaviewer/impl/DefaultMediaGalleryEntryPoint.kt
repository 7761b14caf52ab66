/*
 * Keeps whatever constructor arguments it receives, in order, as dependencies.
 */
package io.element.android.libraries.mediaviewer.impl

class DefaultMediaGalleryEntryPoint(vararg val dependencies: Any?)
