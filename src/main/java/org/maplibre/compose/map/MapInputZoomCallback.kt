/*
 * Routes one callable to different session or offline-manager work, chosen by classId. Values 0 to
 * 6 end a gesture, 7 and 8 snapshot the viewport and report a camera move, and 9 and 10 apply the
 * requested style (10 also jumps to the requested camera). Value 11 handles runtime events for a
 * map session, 12 finishes a pending gesture end and resumes staged waiters, and any other value
 * handles offline runtime events. The branches share session state. Style load event 4 sets
 * styleLoadUnreported, and event 6 or 8 clears it. The transition-finished event fills
 * pendingResumes, and the classId 12 branch empties it.
 */
package org.maplibre.compose.map

import kotlin.coroutines.resume
import org.jsoup.nodes.Printer
import org.maplibre.compose.camera.CameraMoveReason
import org.maplibre.compose.offline.DownloadProgress
import org.maplibre.compose.offline.MlnFfiOfflineManager
import org.maplibre.nativeffi.NativeAccess
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.internal.status.Status
import org.maplibre.nativeffi.map.MapHandle
import org.maplibre.nativeffi.runtime.RuntimeEvent
import org.maplibre.nativeffi.runtime.RuntimeEventPayload

/**
 * With the default classId of 1, input is cast to GestureToken and passed to onGestureEnded on the
 * session.
 */
internal class MapInputZoomCallback(
    private val receiver: Any,
    private val classId: Int = 1,
) {
    /**
     * Each branch casts receiver and input to the types it expects, so a mismatched pair throws
     * ClassCastException before any work is done.
     */
    operator fun invoke(input: Any): Any =
        when (classId) {
            // Selectors 0 through 6 all make the same session call with the token.
            0 -> (receiver as MlnFfiMapSession).onGestureEnded(input as GestureToken)
            1 -> (receiver as MlnFfiMapSession).onGestureEnded(input as GestureToken)
            2 -> (receiver as MlnFfiMapSession).onGestureEnded(input as GestureToken)
            3 -> (receiver as MlnFfiMapSession).onGestureEnded(input as GestureToken)
            4 -> (receiver as MlnFfiMapSession).onGestureEnded(input as GestureToken)
            5 -> (receiver as MlnFfiMapSession).onGestureEnded(input as GestureToken)
            6 -> (receiver as MlnFfiMapSession).onGestureEnded(input as GestureToken)
            7 -> {
                val handle = input as MapHandle
                val receiver = receiver as MlnFfiMapSession
                // The snapshot is taken from this handle before onCameraMoved runs, so the
                // callback sees the updated session viewport.
                receiver.snapshotViewport(handle)
                receiver.callbacks.onCameraMoved(receiver)
                Unit
            }
            8 -> {
                val handle = input as MapHandle
                val receiver = receiver as MlnFfiMapSession
                receiver.snapshotViewport(handle)
                receiver.callbacks.onCameraMoved(receiver)
                Unit
            }
            9 -> (receiver as MlnFfiMapSession).applyRequestedStyle(input as MapHandle)
            10 -> {
                val handle = input as MapHandle
                val receiver = receiver as MlnFfiMapSession
                receiver.applyRequestedStyle(handle)
                // The style is applied before the camera jump. When no camera is requested, only
                // the style is applied. The requested camera is converted using the session's
                // current padding.
                receiver.requestedCamera?.let { requested ->
                    handle.jumpTo(
                        requested.toCameraOptions(receiver.cameraPadding),
                    )
                }
                Unit
            }
            11 -> {
                val event = input as RuntimeEvent
                val receiver = receiver as MlnFfiMapSession
                // Dispatches on the numeric event type. Unmatched types are only logged at verbose
                // level.
                when (event.type.toInt()) {
                    9 -> {
                        receiver.requestRender()
                    }
                    4 -> {
                        // The old binding is unloaded before the new one replaces it. Feature
                        // state replay is flagged, and the first-style flag is set.
                        receiver.styleBinding?.unload()
                        val binding = MlnFfiMapSession.SessionStyleBinding(receiver).also { receiver.styleBinding = it }
                        receiver.featureStateReplayPending.set(true)
                        receiver.hasLoadedFirstStyle = true
                        // The new binding travels together with the session's image scale source.
                        val style = Printer(0)
                        style.root = binding
                        style.accum = receiver::imageScale
                        receiver.callbacks.onStyleChanged(receiver, style)
                        // The load is reported once the map goes idle or finishes loading the style.
                        receiver.styleLoadUnreported = true
                        // Emptying this set lets every attributed source be refreshed again after
                        // this load, in the type 8 scan below.
                        receiver.reportedUrlAttribution.clear()
                        receiver.loop?.map?.let { handle ->
                            NativeAccess.ensureLoaded()
                            // The repaint is requested only while the loop holds a map. The native
                            // result is passed to Status.check.
                            Status.check(MaplibreNativeC.mln_map_request_repaint(handle.requireLiveHandle()))
                        }
                        receiver.requestRender()
                    }
                    // Types 6 and 8 report a style load at most once, because the flag is cleared
                    // before the callbacks run. A second such event falls through.
                    6 -> if (receiver.styleLoadUnreported) {
                        receiver.styleLoadUnreported = false
                        receiver.callbacks.styleState.refreshSources()
                        receiver.callbacks.onMapLoadFinished?.invoke()
                    }
                    8 -> if (receiver.styleLoadUnreported) {
                        receiver.styleLoadUnreported = false
                        receiver.callbacks.styleState.refreshSources()
                        receiver.callbacks.onMapLoadFinished?.invoke()
                    } else {
                        // After the load has been reported, type 8 scans the style sources. It
                        // skips ids with no info, no URL or no attribution, and ids the set
                        // already holds.
                        receiver.loop?.map?.let { handle ->
                            for (id in handle.styleSourceIds()) {
                                val info = handle.styleSourceInfo(id) ?: continue
                                if (info.url.isNullOrEmpty() || info.attribution.isNullOrEmpty()) continue
                                // Each attributed URL source is refreshed once until the next style load.
                                if (!receiver.reportedUrlAttribution.add(id)) continue
                                receiver.callbacks.styleState.refreshSource(id)
                            }
                        }
                    }
                    7 -> {
                        // A blank message falls back to fixed text, so onMapLoadFailed never
                        // receives a blank string.
                        val message = event.message.ifBlank {
                            "MapLibre failed to load the map"
                        }
                        receiver.logger?.e { "Map loading failed (code ${event.code}): $message" }
                        receiver.callbacks.onMapLoadFailed?.invoke(message)
                    }
                    1 -> {
                        val reason =
                            if (receiver.isGestureInProgress) {
                                CameraMoveReason.GESTURE
                            } else {
                                CameraMoveReason.PROGRAMMATIC
                            }
                        // The camera state is updated only when the reason differs from the last
                        // one reported. For example, two programmatic moves in a row update it
                        // once. It is also updated only if that state is bound to this session.
                        if (receiver.reportedMoveReason != reason) {
                            receiver.reportedMoveReason = reason
                            receiver.callbacks.cameraState.let { cameraState ->
                                if (cameraState.map === receiver) {
                                    cameraState.moveReasonState.value = reason
                                    cameraState.isCameraMovingState.value = true
                                }
                            }
                        }
                    }
                    2 -> {
                        receiver.loop?.map?.let(receiver::snapshotViewport)
                        receiver.callbacks.onCameraMoved(receiver)
                    }
                    3 -> {
                        receiver.loop?.map?.let(receiver::snapshotViewport)
                        receiver.callbacks.onCameraMoved(receiver)
                        // While a gesture is in progress, endCameraMove is left to the classId 12
                        // branch, once that gesture's end token matches.
                        if (!receiver.isGestureInProgress) receiver.endCameraMove()
                    }
                    23 -> {
                        // Waiters are only staged here; they are resumed after the next frame.
                        val finishedTransition = event.payload as? RuntimeEventPayload.CameraTransitionFinished
                        if (finishedTransition == null) {
                            receiver.logger?.w { "A camera transition finished without a payload naming it" }
                        } else {
                            // The current id is cleared only if it names the finished transition,
                            // so a different transition that is current stays current.
                            if (receiver.currentTransitionId == finishedTransition.transitionId) {
                                receiver.currentTransitionId = null
                            }
                            // remove both finds and drops the waiter, so a second finish event for
                            // the same id finds none and is only logged.
                            val waiter = receiver.transitionWaiters.remove(finishedTransition.transitionId)
                            if (waiter == null) {
                                receiver.logger?.v {
                                    "Ignoring the end of unknown camera " +
                                        "transition ${finishedTransition.transitionId}"
                                }
                            } else {
                                receiver.pendingResumes.add(waiter)
                            }
                        }
                    }
                    10 -> {
                        receiver.logger?.e { "MapLibre render error: ${event.message.ifBlank { "unknown" }}" }
                    }
                    17 -> {
                        receiver.logger?.d { "Style image missing: ${event.message}" }
                    }
                    else -> receiver.logger?.v { "Unrecognized MapLibre event type ${event.type}" }
                }
                Unit
            }
            12 -> {
                val handle = input as MapHandle
                val receiver = receiver as MlnFfiMapSession
                // The pending end token is consumed exactly once. If its value differs from the
                // active gesture's, the token is dropped and the gesture stays in progress.
                receiver.snapshotViewport(handle)
                // A pending gesture end only finishes the gesture it was issued for.
                receiver.pendingGestureEndToken?.let { endToken ->
                    receiver.pendingGestureEndToken = null
                    if (receiver.activeGestureToken?.value == endToken.value) {
                        // The session flags and the native gesture flag are cleared before
                        // endCameraMove runs.
                        receiver.activeGestureToken = null
                        receiver.isGestureInProgress = false
                        NativeAccess.ensureLoaded()
                        Status.check(
                            MaplibreNativeC.mln_map_set_gesture_in_progress(
                                handle.requireLiveHandle(),
                                false,
                            ),
                        )
                        receiver.endCameraMove()
                    }
                }
                if (receiver.pendingResumes.isNotEmpty()) {
                    // Copying and then clearing means continuations added while this batch resumes
                    // are kept for the next run instead of being resumed or lost in this loop.
                    val batch = receiver.pendingResumes.toList()
                    receiver.pendingResumes.clear()
                    for (continuation in batch) {
                        try {
                            continuation.resume(Unit)
                        } catch (ignored: Throwable) {
                            // Swallow so the rest of the batch still resumes.
                        }
                    }
                }
                Unit
            }
            else -> {
                val event = input as RuntimeEvent
                // Any classId above 12 treats the receiver as the offline manager. For all three
                // offline event types, a payload of the wrong type makes the event a no-op.
                val runtime = receiver as MlnFfiOfflineManager
                when (event.type.toInt()) {
                    19 -> {
                        (event.payload as? RuntimeEventPayload.OfflineRegionStatusChanged)?.let { changed ->
                            runtime.publishProgress(
                                changed.regionId,
                                changed.status.toDownloadProgress(runtime.logger),
                            )
                        }
                    }
                    21 -> {
                        (event.payload as? RuntimeEventPayload.OfflineRegionTileCountLimit)?.let { limit ->
                            runtime.logger.w { "Offline pack ${limit.regionId} hit the tile limit of ${limit.limit}" }
                            // Publishes TileLimitExceeded, carrying the limit value, for the
                            // region that hit it.
                            runtime.publishProgress(limit.regionId, DownloadProgress.TileLimitExceeded(limit.limit))
                        }
                    }
                    20 -> {
                        (event.payload as? RuntimeEventPayload.OfflineRegionResponseError)?.let { error ->
                            val reason =
                                when (error.reason) {
                                    // Reason codes 0 to 4 map to fixed names. Any other value,
                                    // including a negative one, becomes REASON_OTHER.
                                    0 -> "REASON_SUCCESS"
                                    1 -> "REASON_NOT_FOUND"
                                    2 -> "REASON_SERVER"
                                    3 -> "REASON_CONNECTION"
                                    4 -> "REASON_RATE_LIMIT"
                                    else -> "REASON_OTHER"
                                }
                            val detail =
                                event.message.ifBlank {
                                    "MapLibre could not download an offline resource"
                                }
                            runtime.logger.e { "Offline pack ${error.regionId} failed ($reason): $detail" }
                            // The same reason name and detail are logged and published as the
                            // region's error progress.
                            runtime.publishProgress(error.regionId, DownloadProgress.Error(reason, detail))
                        }
                    }
                    else -> runtime.logger.v { "Ignoring MapLibre event ${event.type} on the offline runtime" }
                }
                Unit
            }
        }
}
