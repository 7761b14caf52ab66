/*
 * Implements TimelineProvider, and its only state is the dependencies it was built with.
 */
package io.element.android.features.messages.impl.timeline

import io.element.android.libraries.matrix.api.timeline.TimelineProvider

class TimelineController(vararg val dependencies: Any?) : TimelineProvider
