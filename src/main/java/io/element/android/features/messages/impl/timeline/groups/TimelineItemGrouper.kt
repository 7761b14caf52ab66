/*
 * Declares only a holder for the dependencies given to its constructor.
 */
package io.element.android.features.messages.impl.timeline.groups

class TimelineItemGrouper(vararg val dependencies: Any?)
