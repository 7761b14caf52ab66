// Stand-in of the native map binding's runtime handle: owns the native runtime and tracks its live maps.
package org.maplibre.nativeffi.runtime

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import org.bytedeco.javacpp.LongPointer
import org.maplibre.nativeffi.NativeAccess
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.internal.lifecycle.HandleStateCore
import org.maplibre.nativeffi.internal.status.Status
import org.maplibre.nativeffi.map.MapHandle

public class RuntimeHandle private constructor(private val handleId: Long) : AutoCloseable {
  @JvmField public val core: HandleStateCore = HandleStateCore("RuntimeHandle", handleId)
  public val liveMaps: MutableMap<Long, WeakReference<MapHandle>> = ConcurrentHashMap()

  public fun requireLiveHandle(): Long {
    core.requireLive()
    return handleId
  }

  /** Starts listing the offline regions: an operation of kind 1 whose result (kind 1) is the region list. */
  public fun startOfflineRegions(): OfflineOperationHandle =
    LongPointer(1L).use { pointer ->
      NativeAccess.ensureLoaded()
      Status.check(MaplibreNativeC.mln_runtime_offline_regions_list(requireLiveHandle(), pointer))
      OfflineOperationHandle(this, pointer.get(), 1, 1)
    }

  override fun close() {
    core.closeOnce(markClosing = {}, destroy = { Status.check(MaplibreNativeC.mln_runtime_destroy(handleId)) })
  }

  public companion object {
    public fun create(options: RuntimeOptions = RuntimeOptions()): RuntimeHandle {
      NativeAccess.ensureLoaded()
      return LongPointer(1L).use { pointer ->
        Status.check(MaplibreNativeC.mln_runtime_create(options.eventMask, pointer))
        RuntimeHandle(pointer.get())
      }
    }
  }
}
