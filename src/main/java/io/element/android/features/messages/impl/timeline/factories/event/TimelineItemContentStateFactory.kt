/*
 * Keeps its constructor dependencies as given, with no other members declared.
 */
package io.element.android.features.messages.impl.timeline.factories.event

class TimelineItemContentStateFactory(vararg val dependencies: Any?)
