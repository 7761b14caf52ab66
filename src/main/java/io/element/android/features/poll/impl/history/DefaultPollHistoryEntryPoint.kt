/*
 * Keeps the dependencies given to its constructor and declares nothing else.
 */
package io.element.android.features.poll.impl.history

class DefaultPollHistoryEntryPoint(vararg val dependencies: Any?)
