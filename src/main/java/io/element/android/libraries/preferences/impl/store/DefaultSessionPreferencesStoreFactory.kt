/*
 * Hands out one preferences store per session id, making it on the first request and reusing it
 * afterwards.
 */
package io.element.android.libraries.preferences.impl.store

import android.content.Context
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope

/** Gives each session its own preferences store, made once per session id. */
class DefaultSessionPreferencesStoreFactory(
    private val context: Context,
    sessionObserver: DefaultSessionObserver,
) {
    /**
     * Shared across threads; no entry is ever removed here, so each store lives as long as this
     * factory.
     */
    private val cache = ConcurrentHashMap<SessionId, DefaultSessionPreferencesStore>()

    /**
     * Only the first call for a session passes its scope on to the store; later calls with another
     * scope get that same store.
     */
    fun get(sessionId: SessionId, sessionCoroutineScope: CoroutineScope): DefaultSessionPreferencesStore =
        cache.getOrPut(sessionId) { DefaultSessionPreferencesStore(context, sessionId, sessionCoroutineScope) }
}
