package io.element.android.libraries.matrix.api.timeline

/** Gives the timeline of a room; the room graph hands out its timeline controller as one. */
interface TimelineProvider
