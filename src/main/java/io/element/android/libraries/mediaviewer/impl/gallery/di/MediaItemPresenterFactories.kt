/*
 * Holds its constructor arguments, in order, as dependencies.
 */
package io.element.android.libraries.mediaviewer.impl.gallery.di

class MediaItemPresenterFactories(vararg val dependencies: Any?)
