/*
 * Keeps its constructor arguments, in the order given, as dependencies.
 */
package io.element.android.libraries.mediaviewer.impl.datasource

class MediaTimeline(vararg val dependencies: Any?)
