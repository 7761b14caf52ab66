// Stand-in of the native map binding's loader: the JVM stand-in of MaplibreNativeC needs no library, so there is nothing to load.
package org.maplibre.nativeffi

public object NativeAccess {
  public fun ensureLoaded() {
  }
}
