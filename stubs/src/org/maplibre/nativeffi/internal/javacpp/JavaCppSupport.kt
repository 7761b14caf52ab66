// Stand-in of the native map binding's JavaCPP helpers: C strings and byte views over managed arrays.
package org.maplibre.nativeffi.internal.javacpp

import org.bytedeco.javacpp.BytePointer
import org.bytedeco.javacpp.Pointer

public object JavaCppSupport {
  /** A NUL-terminated UTF-8 copy that the caller closes. */
  public fun cString(value: String): Pointer = BytePointer(value, Charsets.UTF_8)
}

public class ByteArrayViewScope(bytes: ByteArray) : AutoCloseable {
  private val data = BytePointer(*bytes)
  public val view: MaplibreNativeC.mln_buffer_view =
    MaplibreNativeC.mln_buffer_view().data(data).size(bytes.size.toLong())

  override fun close() {
    view.close()
    data.close()
  }
}
