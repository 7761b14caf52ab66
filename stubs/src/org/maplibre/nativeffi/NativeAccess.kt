// Stand-in of the native map binding's loader: the JVM stand-in of MaplibreNativeC needs no library.
package org.maplibre.nativeffi

public object NativeAccess {
  @Volatile private var loaded = false

  public fun ensureLoaded() {
    loaded = true
  }
}
