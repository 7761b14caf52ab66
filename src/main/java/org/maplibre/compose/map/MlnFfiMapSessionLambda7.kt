/*
 * Dispatches one untyped argument to one of thirty small branches chosen by classId. These cover
 * resetting bounds, string conversion and formatting, offline and resource queries, Compose
 * animation and semantics helpers, a camera bearing reset, and writing fixed values into fields of
 * a native runtime event. Each branch casts p1 to the type it needs, so a mismatched argument
 * throws ClassCastException. Branches that only have side effects return Unit.
 */
package org.maplibre.compose.map

import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.sources.GeoJsonSource
import org.maplibre.nativeffi.camera.BoundOptions
import org.maplibre.nativeffi.camera.BoundsConstraint
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.internal.status.Status
import org.maplibre.nativeffi.runtime.OfflineOperationHandle
import org.maplibre.nativeffi.runtime.RuntimeHandle

// Runs one of several small callbacks, chosen by classId.
class MlnFfiMapSessionLambda7(private val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                (p1 as BoundOptions).bounds = BoundsConstraint.Unbounded
                Unit
            }
            // toString on a nullable receiver returns the text null for a null argument, so these
            // branches do not fail on null.
            1 -> p1.toString()
            2 -> p1.toString()
            3 -> (p1 as RuntimeHandle).startOfflineRegions()
            4 -> {
                // Only the type is checked; a correct argument returns Unit with no other effect.
                p1 as OfflineOperationHandle
                Unit
            }
            // Builds an enter transition that grows from the given alignment; branch 6 builds the
            // matching exit that shrinks toward it.
            5 -> expandIn(expandFrom = p1 as Alignment)
            6 -> shrinkOut(shrinkTowards = p1 as Alignment)
            7 -> {
                (p1 as SemanticsPropertyReceiver).isTraversalGroup = true
                Unit
            }
            // Keeps the other camera fields and sets bearing to 0.0.
            8 -> (p1 as CameraPosition).copy(bearing = 0.0)
            9 -> {
                p1 as GeoJsonSource
                Unit
            }
            10 -> {
                println(p1 as String)
                Unit
            }
            11 -> {
                val entry = p1 as Map.Entry<String, Int>
                // A count of 1 shows the key alone, and any other count appends it: the entry a to
                // 1 gives a, and a to 3 gives a x3.
                if (entry.value == 1) entry.key else entry.key + " x" + entry.value
            }
            12 -> {
                val handle = p1 as Long
                // A one-element array that the native call writes the cancelled flag into; it
                // starts false, and its element is returned after Status.check has seen the call's
                // status.
                val ownedCancelledValue = BooleanArray(1)
                Status.check(MaplibreNativeC.mln_resource_request_cancelled(handle, ownedCancelledValue))
                ownedCancelledValue[0]
            }
            13 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).type(1514880045)
                Unit
            }
            14 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).payload().tile_action().tile_id().canonical_z(1514880045)
                Unit
            }
            15 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).source_type(1514880045)
                Unit
            }
            16 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).payload().tile_action().tile_id().canonical_x(1514880045)
                Unit
            }
            17 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).payload().tile_action().tile_id().canonical_y(1514880045)
                Unit
            }
            18 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).payload().offline_region_status()
                    .region_id(6506360251142338440L)
                Unit
            }
            19 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).payload().offline_region_status().status()
                    .download_state(1514880045)
                Unit
            }
            20 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).payload().offline_region_status().status()
                    .completed_resource_count(6506360251142338440L)
                Unit
            }
            21 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).payload().offline_region_status().status()
                    .completed_resource_size(6506360251142338440L)
                Unit
            }
            22 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).payload().offline_region_status().status()
                    .completed_tile_count(6506360251142338440L)
                Unit
            }
            23 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).payload().offline_region_status().status()
                    .required_tile_count(6506360251142338440L)
                Unit
            }
            24 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).payload().render_frame().stats()
                    .encoding_time(Double.fromBits(6506360251142338440L))
                Unit
            }
            25 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).payload().offline_region_status().status()
                    .completed_tile_size(6506360251142338440L)
                Unit
            }
            26 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).payload().offline_region_status().status()
                    .required_resource_count(6506360251142338440L)
                Unit
            }
            27 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).source(6506360251142338440L)
                Unit
            }
            28 -> {
                (p1 as MaplibreNativeC.mln_runtime_event).payload().offline_region_status().status()
                    .required_resource_count_is_precise(true)
                Unit
            }
            else -> {
                (p1 as MaplibreNativeC.mln_runtime_event).payload().offline_region_status().status().complete(true)
                Unit
            }
        }
    }
}
