// Stand-in of the native map binding's exceptions.
package org.maplibre.nativeffi.error

public open class MaplibreException(public val status: Int, message: String) : RuntimeException(message)

public class InvalidStateException(status: Int, public val nativeStatus: Int, message: String) :
  MaplibreException(status, message)
