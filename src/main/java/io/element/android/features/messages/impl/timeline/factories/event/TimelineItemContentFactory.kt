/*
 * Holds the dependencies passed to its constructor, in order, and declares nothing else.
 */
package io.element.android.features.messages.impl.timeline.factories.event

class TimelineItemContentFactory(vararg val dependencies: Any?)
