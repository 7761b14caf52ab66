/*
 * Stores the arguments passed to it, in order, as its dependencies.
 */
package io.element.android.libraries.mediaviewer.impl.datasource

class LiveMediaTimeline(vararg val dependencies: Any?)
