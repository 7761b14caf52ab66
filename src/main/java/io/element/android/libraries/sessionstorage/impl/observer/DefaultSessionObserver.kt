/*
 * Passes each session removal in the session store on to its own listeners, together with whether
 * no session is left.
 */
package io.element.android.libraries.sessionstorage.impl.observer

import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import java.util.concurrent.CopyOnWriteArraySet

/** Follows the session store (the first dependency) and tells its listeners of each removed session. */
class DefaultSessionObserver(vararg val dependencies: Any?) {
    fun interface Listener {
        fun onSessionDeleted(sessionId: SessionId, wasLastSession: Boolean)
    }

    /**
     * A set, so a listener that is added twice is still called only once for each removal.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()

    init {
        val store = dependencies[0] as DatabaseSessionStore
        // This runs after the store has deleted the row, so a null latest session means the
        // removed session was the last one.
        store.removeListeners += { id -> listeners.forEach { it.onSessionDeleted(id, store.getLatestSessionId() == null) } }
    }

    fun addListener(listener: Listener) {
        listeners += listener
    }
}
