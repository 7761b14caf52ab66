package io.element.android.libraries.matrix.impl.search

import kotlinx.coroutines.channels.Channel
import org.gallarel.rustcomponents.sdk.TaskHandle

/** A search of the room's messages: its results come on [updates], fed by native tasks; [onClose] runs when it ends. */
class RustMessageSearch(val onClose: () -> Unit) {
    /** The native tasks behind the search, in [parent]. */
    class TaskHandles(val parent: MutableSet<TaskHandle> = mutableSetOf())

    val taskHandles = TaskHandles()
    val updates = Channel<List<Any>>(Channel.UNLIMITED)
}
