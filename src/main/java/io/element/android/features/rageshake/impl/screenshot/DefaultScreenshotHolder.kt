/*
 * Keeps its constructor dependencies as given; it has no other members.
 */
package io.element.android.features.rageshake.impl.screenshot

class DefaultScreenshotHolder(vararg val dependencies: Any?)
