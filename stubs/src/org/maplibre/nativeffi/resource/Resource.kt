// Stand-in of the native map binding's resource request handle and response values.
package org.maplibre.nativeffi.resource

import org.maplibre.nativeffi.internal.callback.CallbackGate
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC

public enum class ResourceResponseStatus { OK, NOT_MODIFIED, ERROR }

public class ResourceResponse(public val status: ResourceResponseStatus) {
  public var errorReason: ErrorReason? = null
  public var errorMessage: String? = null
  public var bytes: ByteArray = ByteArray(0)

  /** Native reasons: 1 not found, 2 server, 3 connection, 4 rate limit, 5 other. */
  @JvmInline public value class ErrorReason(public val nativeValue: Int)
}

/**
 * One native resource request: [completer] completes it with a response and returns the native
 * status; [cancellationChecker] asks whether it was cancelled.
 */
public class ResourceRequestHandle(
  @JvmField public val handleId: Long,
  @JvmField public val completer: Function2<Long, ResourceResponse, Int>,
  @JvmField public val cancellationChecker: Function1<Long, Boolean>,
) : AutoCloseable {
  @JvmField public val core: CallbackGate = CallbackGate("ResourceRequestHandle")

  override fun close() {
    core.markClosed()
  }

  /** Copies a response into the native struct the request takes. */
  public class NativeResourceResponseScope(value: ResourceResponse) : AutoCloseable {
    public val response: MaplibreNativeC.mln_resource_response =
      MaplibreNativeC.mln_resource_response()
        .status(value.status.ordinal)
        .error_reason(value.errorReason?.nativeValue ?: 0)

    override fun close(): Unit = response.close()
  }
}
