// Stand-in of the native map binding's status check: 0 is success, any other status an exception.
package org.maplibre.nativeffi.internal.status

import org.maplibre.nativeffi.error.InvalidStateException
import org.maplibre.nativeffi.error.MaplibreException

public object Status {
  @JvmStatic
  public fun check(status: Int) {
    if (status != 0) throw exception(status)
  }

  @JvmStatic
  public fun exception(status: Int): MaplibreException =
    when (status) {
      -2 -> InvalidStateException(status, status, "native call failed: invalid state")
      else -> MaplibreException(status, "native call failed with status $status")
    }
}
