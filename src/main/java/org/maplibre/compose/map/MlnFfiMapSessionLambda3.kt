/*
 * Handles gesture end and transition cancellation for one token on the session. classId 0 marks a
 * gesture end as pending, and classId 1 reacts to an error by queueing a classId 2 instance on the
 * map. classId 2 drops the token's waiter and cancels native transitions if it was the current
 * one.
 */
package org.maplibre.compose.map

import org.maplibre.nativeffi.NativeAccess
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.internal.status.Status
import org.maplibre.nativeffi.map.MapHandle

// classId selects between ending a gesture, scheduling a transition cancel, and cancelling a transition.
class MlnFfiMapSessionLambda3(
    private val session: MlnFfiMapSession,
    private val token: Long,
    private val classId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        return when (classId) {
            0 ->
                ({ handle: MapHandle ->
                    if (session.activeGestureToken?.value == token) {
                        session.pendingGestureEndToken = GestureToken(token)
                    }
                })(p1 as org.maplibre.nativeffi.map.MapHandle)
            1 -> ({ error: Throwable? -> cancelTransitionOnError(error) })(p1 as Throwable?)
            else ->
                ({ handle: MapHandle ->
                    val activeTransition = session.currentTransitionId == token
                    session.transitionWaiters.remove(token)
                    if (session.currentTransitionId == token) {
                        session.currentTransitionId = null
                    }
                    if (activeTransition) {
                        NativeAccess.ensureLoaded()
                        Status.check(MaplibreNativeC.mln_map_cancel_transitions(handle.requireLiveHandle()))
                    }
                })(p1 as org.maplibre.nativeffi.map.MapHandle)
        }
    }

    private fun cancelTransitionOnError(error: Throwable?) {
        // Whether or not error is null, queues a classId 2 instance for the same token through
        // session.onMap, so the cleanup runs against the map handle.
        session.onMap(MlnFfiMapSessionLambda3(session, token, 2))
    }
}
