/*
 * Holds its constructor arguments, unchanged and in order, as dependencies.
 */
package io.element.android.libraries.mediaviewer.impl.datasource

class TimelineMediaGalleryDataSource(vararg val dependencies: Any?)
