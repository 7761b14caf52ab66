// Stand-in of the native map binding's map values and the scopes that copy them into native structs and back.
package org.maplibre.nativeffi.map

import org.bytedeco.javacpp.BytePointer
import org.bytedeco.javacpp.SizeTPointer
import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.nativeffi.camera.BoundOptions
import org.maplibre.nativeffi.camera.BoundsConstraint
import org.maplibre.nativeffi.camera.CameraOptions
import org.maplibre.nativeffi.camera.EdgeInsets
import org.maplibre.nativeffi.geo.LatLng
import org.maplibre.nativeffi.geo.LatLngBounds
import org.maplibre.nativeffi.geo.ScreenPoint
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.internal.status.Status

public data class MapSize(val widthPixels: Int, val heightPixels: Int, val scaleFactor: Double)

public data class MapOptions(var width: Int = 512, var height: Int = 512, var scaleFactor: Double = 1.0)

public data class RenderingStats(val encodingTime: Double = 0.0, val renderingTime: Double = 0.0, val numDrawCalls: Int = 0)

public class MapOptionsScope(value: MapOptions) : AutoCloseable {
  public val options: MaplibreNativeC.mln_map_options =
    MaplibreNativeC.mln_map_options().width(value.width).height(value.height).scale_factor(value.scaleFactor)

  override fun close(): Unit = options.close()
}

public class CameraOptionsScope(value: CameraOptions) : AutoCloseable {
  public val options: MaplibreNativeC.mln_camera_options = MaplibreNativeC.mln_camera_options()

  init {
    var fields = 0
    value.center?.let {
      fields = fields or 1
      options.latitude(it.latitude).longitude(it.longitude)
    }
    value.zoom?.let {
      fields = fields or 2
      options.zoom(it)
    }
    value.bearing?.let {
      fields = fields or 4
      options.bearing(it)
    }
    value.pitch?.let {
      fields = fields or 8
      options.pitch(it)
    }
    value.padding?.let {
      fields = fields or 16
      options.padding(0, it.top).padding(1, it.left).padding(2, it.bottom).padding(3, it.right)
    }
    options.fields(fields)
  }

  override fun close(): Unit = options.close()
}

/** Reads the fields the native struct marks as set. */
internal fun cameraOptions(camera: MaplibreNativeC.mln_camera_options): CameraOptions {
  val fields = camera.fields()
  return CameraOptions(
    center = if ((fields and 1) != 0) LatLng(camera.latitude(), camera.longitude()) else null,
    zoom = if ((fields and 2) != 0) camera.zoom() else null,
    bearing = if ((fields and 4) != 0) camera.bearing() else null,
    pitch = if ((fields and 8) != 0) camera.pitch() else null,
    padding = if ((fields and 16) != 0) EdgeInsets(camera.padding(0), camera.padding(1), camera.padding(2), camera.padding(3)) else null,
  )
}

/** The whole world: the native form of an unbounded constraint. */
private val world = LatLngBounds(LatLng(-90.0, -180.0), LatLng(90.0, 180.0))

public class BoundOptionsScope(value: BoundOptions) : AutoCloseable {
  public val options: MaplibreNativeC.mln_bound_options = MaplibreNativeC.mln_bound_options()

  init {
    var fields = 0
    value.bounds?.let {
      fields = fields or 1
      val bounds = if (it is BoundsConstraint.Bounded) it.bounds else world
      options.bounds().southwest().latitude(bounds.southwest.latitude).longitude(bounds.southwest.longitude)
      options.bounds().northeast().latitude(bounds.northeast.latitude).longitude(bounds.northeast.longitude)
    }
    listOf(value.minZoom, value.maxZoom, value.minPitch, value.maxPitch).forEachIndexed { index, limit ->
      limit?.let {
        fields = fields or (2 shl index)
        options.limit(index, it)
      }
    }
    options.fields(fields)
  }

  override fun close(): Unit = options.close()
}

/** Reads the fields the native struct marks as set; whole-world bounds read as unbounded. */
internal fun boundOptions(native: MaplibreNativeC.mln_bound_options): BoundOptions {
  val fields = native.fields()
  val southwest = native.bounds().southwest()
  val northeast = native.bounds().northeast()
  val bounds = LatLngBounds(LatLng(southwest.latitude(), southwest.longitude()), LatLng(northeast.latitude(), northeast.longitude()))
  fun limit(index: Int) = if ((fields and (2 shl index)) != 0) native.limit(index) else null
  val constraint = if ((fields and 1) == 0) null else if (bounds == world) BoundsConstraint.Unbounded else BoundsConstraint.Bounded(bounds)
  return BoundOptions(constraint, limit(0), limit(1), limit(2), limit(3))
}

public class AnimationOptionsScope(value: AnimationOptions) : AutoCloseable {
  public val options: MaplibreNativeC.mln_animation_options =
    MaplibreNativeC.mln_animation_options().duration_ms(value.durationMs ?: 0.0)

  override fun close(): Unit = options.close()
}

public class ScreenPointScope(value: ScreenPoint?) : AutoCloseable {
  public val point: MaplibreNativeC.mln_screen_point? = value?.let { MaplibreNativeC.mln_screen_point().x(it.x).y(it.y) }

  override fun close() {
    point?.close()
  }
}

public class ScreenPointArrayScope(values: List<ScreenPoint>) : AutoCloseable {
  public val count: Long = values.size.toLong()
  public val points: MaplibreNativeC.mln_screen_point = MaplibreNativeC.mln_screen_point(count)

  init {
    values.forEachIndexed { index, point -> points.position(index.toLong()).x(point.x).y(point.y) }
    points.position(0L)
  }

  override fun close(): Unit = points.close()
}

public class LatLngArrayScope(count: Long) : AutoCloseable {
  public val coordinates: MaplibreNativeC.mln_lat_lng = MaplibreNativeC.mln_lat_lng(count)

  override fun close(): Unit = coordinates.close()
}

public class StringViewScope(value: String) : AutoCloseable {
  private val bytes = value.toByteArray(Charsets.UTF_8)
  private val data = BytePointer(*bytes)
  public val view: MaplibreNativeC.mln_string_view =
    MaplibreNativeC.mln_string_view().also { it.data(data).size(bytes.size.toLong()) }

  override fun close() {
    view.close()
    data.close()
  }
}

/** Two-phase native copy of one string: the size first, then the bytes. */
private fun copyString(copy: (BytePointer?, Long, SizeTPointer) -> Int): String =
  SizeTPointer(1L).use { size ->
    Status.check(copy(null, 0L, size))
    val capacity = size.get()
    if (capacity == 0L) return@use ""
    BytePointer(capacity).use { buffer ->
      Status.check(copy(buffer, capacity, size))
      val bytes = ByteArray(Math.toIntExact(size.get()))
      buffer.get(bytes)
      String(bytes, Charsets.UTF_8)
    }
  }

internal fun copyStyleSourceAttribution(
  handle: Long,
  scope: StringViewScope,
  info: MaplibreNativeC.mln_style_source_info,
): String =
  copyString { buffer, capacity, size ->
    MaplibreNativeC.mln_map_copy_style_source_attribution(handle, scope.view, buffer, minOf(capacity, info.attribution_size()), size)
  }

internal fun copyStyleSourceUrl(handle: Long, scope: StringViewScope, urlSize: Long): String =
  copyString { buffer, capacity, size ->
    MaplibreNativeC.mln_map_copy_style_source_url(handle, scope.view, buffer, minOf(capacity, urlSize), size)
  }

internal fun copyStyleSourceTileUrls(handle: Long, scope: StringViewScope): List<String> =
  org.bytedeco.javacpp.LongPointer(1L).use { pointer ->
    Status.check(MaplibreNativeC.mln_map_list_style_source_tile_urls(handle, scope.view, pointer))
    styleIdList(pointer.get())
  }

/** Copies every string of a native string list, then destroys the list. */
internal fun styleIdList(listHandle: Long): ArrayList<String> {
  try {
    val count = SizeTPointer(1L).use { size ->
      Status.check(MaplibreNativeC.mln_string_list_size(listHandle, size))
      size.get()
    }
    val result = ArrayList<String>(Math.toIntExact(count))
    for (index in 0 until count) {
      result.add(copyString { buffer, capacity, size -> MaplibreNativeC.mln_string_list_copy(listHandle, index, buffer, capacity, size) })
    }
    return result
  } finally {
    Status.check(MaplibreNativeC.mln_string_list_destroy(listHandle))
  }
}
