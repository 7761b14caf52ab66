/*
 * Wraps a native map handle in a Kotlin object whose lifetime is tied to a parent runtime, and
 * exposes camera, projection, style JSON, source and layer calls on it. Each public method follows
 * the same path: make sure the native library is loaded, turn Kotlin arguments into scoped native
 * values, call a C function with the live handle, check the returned status, and copy the outputs
 * into Kotlin values before the scopes end. Lifecycle state lives in a HandleStateCore that is
 * shared with the leak cleaner. The companion create builds instances and records a weak reference
 * in runtime.liveMaps, and close removes that entry again.
 */
package org.maplibre.nativeffi.map

import java.lang.ref.WeakReference

import org.bytedeco.javacpp.BytePointer
import org.bytedeco.javacpp.LongPointer
import org.bytedeco.javacpp.SizeTPointer
import org.maplibre.nativeffi.NativeAccess
import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.nativeffi.camera.CameraOptions
import org.maplibre.nativeffi.geo.LatLng
import org.maplibre.nativeffi.geo.LatLngBounds
import org.maplibre.nativeffi.geo.ScreenPoint
import org.maplibre.nativeffi.internal.javacpp.ByteArrayViewScope
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.internal.lifecycle.HandleLeakCleaner
import org.maplibre.nativeffi.internal.lifecycle.HandleStateCore
import org.maplibre.nativeffi.internal.status.Status
import org.maplibre.nativeffi.runtime.RuntimeHandle
import org.maplibre.nativeffi.style.RasterDemEncoding
import org.maplibre.nativeffi.style.SourceInfo
import org.maplibre.nativeffi.style.SourceType
import org.maplibre.nativeffi.style.TileJson
import org.maplibre.nativeffi.style.VectorTileEncoding

/** Owns one public map handle. */
public class MapHandle internal constructor(
  public val runtime: RuntimeHandle,
  private val handleId: Long,
) : AutoCloseable {
  /**
   * The retention is taken when the map is built and released only in close, after mln_map_destroy
   * has returned a status that passes the check.
   */
  private val runtimeRetention = runtime.core.retainChild("MapHandle")
  internal val core: HandleStateCore = HandleStateCore("MapHandle", handleId)

  init {
    // Registration passes core.leakCleanerState rather than the map itself, so the leak cleaner's
    // state does not keep this object reachable.
    HandleLeakCleaner.register(this, core.leakCleanerState)
  }

  /**
   * Each native call in this class gets the handle through this method, so a map that is closed
   * fails in core.requireLive before any C call is made.
   */
  public fun requireLiveHandle(): Long {
    core.requireLive()
    return handleId
  }

  /**
   * closeOnce gets the registry removal as the marking step and the native destroy as the destroy
   * step. If Status.check throws on destroy, runtimeRetention.close is skipped.
   */
  override fun close() {
    core.closeOnce(
      markClosing = {
        runtime.liveMaps.remove(handleId)
      },
      destroy = {
        Status.check(MaplibreNativeC.mln_map_destroy(handleId))
        runtimeRetention.close()
      },
    )
  }

  public fun getSize(): MapSize {
    NativeAccess.ensureLoaded()
    // One-element arrays act as out-parameters that the native call fills in.
    val width = IntArray(1)
    val height = IntArray(1)
    val scale = DoubleArray(1)
    Status.check(MaplibreNativeC.mln_map_get_size(requireLiveHandle(), width, height, scale))
    return MapSize(widthPixels = width[0], heightPixels = height[0], scaleFactor = scale[0])
  }

  public fun getCamera(): CameraOptions {
    NativeAccess.ensureLoaded()
    // The native struct starts from default camera options, and the get call overwrites it.
    // cameraOptions converts it inside use, while the struct is still allocated.
    return MaplibreNativeC.mln_camera_options_default().use { camera ->
      Status.check(MaplibreNativeC.mln_map_get_camera(requireLiveHandle(), camera))
      cameraOptions(camera)
    }
  }

  public fun jumpTo(camera: CameraOptions) {
    NativeAccess.ensureLoaded()
    CameraOptionsScope(camera).use { scope ->
      Status.check(MaplibreNativeC.mln_map_jump_to(requireLiveHandle(), scope.options))
    }
  }

  public fun easeTo(camera: CameraOptions, animation: AnimationOptions) {
    NativeAccess.ensureLoaded()
    CameraOptionsScope(camera).use { cameraScope ->
      AnimationOptionsScope(animation).use { animationScope ->
        Status.check(
          MaplibreNativeC.mln_map_ease_to(
            requireLiveHandle(),
            cameraScope.options,
            animationScope.options,
          ),
        )
      }
    }
  }

  public fun latLngsForPixels(points: List<ScreenPoint>): List<LatLng> {
    NativeAccess.ensureLoaded()
    // The input is copied to a snapshot, so the count passed to native code matches the list that
    // is read.
    val values = points.toList()
    // An empty input still calls the native function with null arrays and a count of 0, so a
    // closed handle or a native error still surfaces. The method then returns early without
    // allocating any scopes.
    if (values.isEmpty()) {
      Status.check(MaplibreNativeC.mln_map_lat_lngs_for_pixels(requireLiveHandle(), null, 0L, null))
      return emptyList()
    }
    return ScreenPointArrayScope(values).use { pointScope ->
      val count = pointScope.count
      LatLngArrayScope(count).use { coordinateScope ->
        val coordinates = coordinateScope.coordinates
        Status.check(
          MaplibreNativeC.mln_map_lat_lngs_for_pixels(
            requireLiveHandle(),
            pointScope.points,
            pointScope.count,
            coordinates,
          ),
        )
        // toIntExact throws ArithmeticException if the native count does not fit in an Int.
        val size = Math.toIntExact(count)
        val result = ArrayList<LatLng>(size)
        for (index in 0 until size) {
          // position moves the pointer to the index-th element before it is read; for example,
          // index 2 reads the third coordinate.
          val coordinate = coordinates.position(index.toLong())
          result.add(LatLng(coordinate.latitude(), coordinate.longitude()))
        }
        // Puts the pointer back on its first element after the loop has moved it.
        coordinates.position(0L)
        result
      }
    }
  }

  public fun loadedStyleJson(): ByteArray {
    NativeAccess.ensureLoaded()
    // The handle is fetched once and reused for both the sizing call and the copying call.
    val handle = requireLiveHandle()
    // The first call only reports the required buffer size.
    return SizeTPointer(1L).use { requiredSize ->
      Status.check(
        MaplibreNativeC.mln_map_copy_loaded_style_json(handle, null as BytePointer?, 0L, requiredSize),
      )
      val size = Math.toIntExact(requiredSize.get())
      // When the reported size is zero, an empty array is returned and the second native call is
      // never made.
      if (size == 0) {
        ByteArray(0)
      } else {
        val capacity = size.toLong()
        BytePointer(capacity).use { buffer ->
          SizeTPointer(1L).use { copiedSize ->
            Status.check(
              MaplibreNativeC.mln_map_copy_loaded_style_json(handle, buffer, capacity, copiedSize),
            )
            // Only the number of bytes the native side reports as copied is returned. For example,
            // a capacity of 120 with 100 bytes copied gives a 100-byte array.
            val copied = Math.toIntExact(copiedSize.get())
            val bytes = ByteArray(copied)
            buffer.get(bytes, 0, copied)
            bytes
          }
        }
      }
    }
  }

  public fun moveByAnimated(
    deltaXPixels: Double,
    deltaYPixels: Double,
    animation: AnimationOptions,
  ) {
    NativeAccess.ensureLoaded()
    AnimationOptionsScope(animation).use { scope ->
      Status.check(
        MaplibreNativeC.mln_map_move_by_animated(
          requireLiveHandle(),
          deltaXPixels,
          deltaYPixels,
          scope.options,
        ),
      )
    }
  }

  public fun scaleByAnimated(
    scale: Double,
    focusPoint: ScreenPoint?,
    animation: AnimationOptions,
  ) {
    NativeAccess.ensureLoaded()
    // focusPoint may be null, and it is passed to ScreenPointScope unchanged.
    ScreenPointScope(focusPoint).use { focusScope ->
      AnimationOptionsScope(animation).use { animationScope ->
        Status.check(
          MaplibreNativeC.mln_map_scale_by_animated(
            requireLiveHandle(),
            scale,
            focusScope.point,
            animationScope.options,
          ),
        )
      }
    }
  }

  public fun styleSourceInfo(sourceId: String): SourceInfo? {
    NativeAccess.ensureLoaded()
    return StringViewScope(sourceId).use { scope ->
      MaplibreNativeC.mln_style_source_info().use { info ->
        info.size(info.sizeof().toLong())
        val found = BooleanArray(1)
        Status.check(
          MaplibreNativeC.mln_map_get_style_source_info(requireLiveHandle(), scope.view, info, found),
        )
        // A missing source returns null without reading any other field of the struct.
        if (!found[0]) {
          null
        } else {
          val attribution = if (info.has_attribution()) {
            // Copying the attribution, URL and tile URLs each takes a separate helper call that
            // reuses the same source-id view.
            copyStyleSourceAttribution(requireLiveHandle(), scope, info)
          } else {
            null
          }
          // Bit flags tell which optional fields the native side filled in.
          val fields = info.fields()
          // The bits used are 1 for url, 2 for tileJson, 4 for bounds, 8 for tileSize, 0x10 for
          // vector encoding and 0x20 for raster encoding. For example, fields 0x0B (1+2+8) yields
          // url, tileJson and tileSize, with the rest left null.
          val url = if ((fields and 1) != 0) {
            copyStyleSourceUrl(requireLiveHandle(), scope, info.url_size())
          } else {
            null
          }
          val tileJson = if ((fields and 2) != 0) {
            val tileUrls = copyStyleSourceTileUrls(requireLiveHandle(), scope)
            val minZoom = info.min_zoom()
            val maxZoom = info.max_zoom()
            val scheme = info.scheme()
            // Bounds are read only inside the tileJson branch, so fields with bit 4 set but bit 2
            // clear produce no bounds.
            val bounds = if ((fields and 4) != 0) {
              val nativeBounds = info.bounds()
              val southwest = nativeBounds.southwest()
              val northeast = nativeBounds.northeast()
              LatLngBounds(
                LatLng(southwest.latitude(), southwest.longitude()),
                LatLng(northeast.latitude(), northeast.longitude()),
              )
            } else {
              null
            }
            TileJson(tileUrls, minZoom, maxZoom, scheme, bounds)
          } else {
            null
          }
          val type = info.type()
          val isVolatile = info.is_volatile()
          val tileSize = if ((fields and 8) != 0) {
            // Masking reads the native value as an unsigned 32-bit number. A raw value of -1
            // becomes 4294967295, and toIntExact then throws instead of returning a negative size.
            Math.toIntExact(info.tile_size().toLong() and 0xffffffffL)
          } else {
            null
          }
          val vectorEncoding = if ((fields and 0x10) != 0) {
            VectorTileEncoding(info.vector_encoding())
          } else {
            null
          }
          val rasterEncoding = if ((fields and 0x20) != 0) {
            RasterDemEncoding(info.raster_encoding())
          } else {
            null
          }
          SourceInfo(
            SourceType(type),
            isVolatile,
            attribution,
            url,
            tileJson,
            tileSize,
            vectorEncoding,
            rasterEncoding,
          )
        }
      }
    }
  }

  public fun styleSourceExists(sourceId: String): Boolean {
    NativeAccess.ensureLoaded()
    val exists = BooleanArray(1)
    StringViewScope(sourceId).use { scope ->
      Status.check(MaplibreNativeC.mln_map_style_source_exists(requireLiveHandle(), scope.view, exists))
    }
    // The flag is read after the scope has closed, which works because it lives in a Kotlin array
    // rather than native memory.
    return exists[0]
  }

  public fun styleSourceType(sourceId: String): SourceType? {
    NativeAccess.ensureLoaded()
    val type = IntArray(1)
    val found = BooleanArray(1)
    StringViewScope(sourceId).use { scope ->
      Status.check(
        MaplibreNativeC.mln_map_get_style_source_type(requireLiveHandle(), scope.view, type, found),
      )
    }
    // type[0] is used only when found is true; otherwise null is returned.
    return if (found[0]) SourceType(type[0]) else null
  }

  public fun addStyleLayerJson(
    beforeLayerId: String,
    layerJson: ByteArray,
  ) {
    NativeAccess.ensureLoaded()
    // Scopes are nested so all three views are alive during the call, and they are released
    // innermost first afterwards.
    ByteArrayViewScope(layerJson).use { jsonScope ->
      StringViewScope(beforeLayerId).use { idScope ->
        Status.check(
          MaplibreNativeC.mln_map_add_style_layer_json(requireLiveHandle(), jsonScope.view, idScope.view),
        )
      }
    }
  }

  public fun setLayerProperty(
    valueJson: ByteArray,
    layerId: String,
    propertyName: String,
  ) {
    NativeAccess.ensureLoaded()
    StringViewScope(layerId).use { layerScope ->
      StringViewScope(propertyName).use { propertyScope ->
        ByteArrayViewScope(valueJson).use { valueScope ->
          Status.check(
            MaplibreNativeC.mln_map_set_layer_property(
              requireLiveHandle(),
              layerScope.view,
              propertyScope.view,
              valueScope.view,
            ),
          )
        }
      }
    }
  }

  public fun styleSourceIds(): ArrayList<String> {
    NativeAccess.ensureLoaded()
    return LongPointer(1L).use { pointer ->
      pointer.put(0L, 0L)
      Status.check(MaplibreNativeC.mln_map_list_style_source_ids(requireLiveHandle(), pointer))
      val listHandle = pointer.get()
      // require throws IllegalArgumentException with the given message when the handle is 0.
      require(listHandle != 0L) { "mln_map_list_style_source_ids returned the null handle" }
      styleIdList(listHandle)
    }
  }

  public fun styleLayerIds(): ArrayList<String> {
    NativeAccess.ensureLoaded()
    return LongPointer(1L).use { pointer ->
      pointer.put(0L, 0L)
      // Same out-pointer pattern as styleSourceIds, using the layer listing call.
      Status.check(MaplibreNativeC.mln_map_list_style_layer_ids(requireLiveHandle(), pointer))
      val listHandle = pointer.get()
      require(listHandle != 0L) { "mln_map_list_style_layer_ids returned the null handle" }
      styleIdList(listHandle)
    }
  }

  public companion object {
    public fun create(runtime: RuntimeHandle, options: MapOptions): MapHandle {
      NativeAccess.ensureLoaded()
      return MapOptionsScope(options).use { scope ->
        LongPointer(1L).use { pointer ->
          pointer.put(0L, 0L)
          // runtime.requireLiveHandle rejects a closed runtime before any native map is created.
          Status.check(MaplibreNativeC.mln_map_create(runtime.requireLiveHandle(), scope.options, pointer))
          val handle = pointer.get()
          require(handle != 0L) { "mln_map_create returned a null map" }
          val map = MapHandle(runtime, handle)
          // The weak reference is keyed by the native handle, the same key close removes, so the
          // registry does not keep the map reachable by itself.
          runtime.liveMaps[handle] = WeakReference(map)
          map
        }
      }
    }
  }

}
