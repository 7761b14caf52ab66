/*
 * Holds the timeline event formatter's constructor arguments in dependencies, unnamed.
 */
package io.element.android.libraries.eventformatter.impl

class DefaultTimelineEventFormatter(vararg val dependencies: Any?)
