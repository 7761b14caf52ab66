// Stand-in of the native map binding's state of one offline operation: identity, consumed flag, leak report and runtime retention.
package org.maplibre.nativeffi.runtime

import java.util.concurrent.atomic.AtomicInteger
import org.maplibre.nativeffi.error.InvalidStateException

public class OfflineOperationHandleCore(
  @JvmField public val runtime: RuntimeHandle,
  @JvmField public val id: Long,
  @JvmField public val kind: Int,
  @JvmField public val resultKind: Int,
  @JvmField public val releaseRuntimeRetention: Function0<*>,
) {
  /** 0 while the operation is live, 1 once consumed. */
  @JvmField public val closed: AtomicInteger = AtomicInteger(0)
  @JvmField public val leakReport: OfflineOperationLeakReport = OfflineOperationLeakReport(id, kind, resultKind)

  /** The native operation, if it is still live and belongs to [currentRuntime]. */
  public fun requireLive(currentRuntime: RuntimeHandle): Long {
    if (closed.get() != 0) throw InvalidStateException(-2, -2, "OfflineOperationHandle is closed")
    if (currentRuntime !== runtime) throw InvalidStateException(-2, -2, "OfflineOperationHandle belongs to another runtime")
    return id
  }
}
