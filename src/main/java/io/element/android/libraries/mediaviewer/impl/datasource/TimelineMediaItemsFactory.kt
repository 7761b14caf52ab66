/*
 * Keeps each constructor argument, in order, in its dependencies array.
 */
package io.element.android.libraries.mediaviewer.impl.datasource

class TimelineMediaItemsFactory(vararg val dependencies: Any?)
