// Stand-in of the native map binding's gate for callbacks: leases are taken only while the native object is open.
package org.maplibre.nativeffi.internal.callback

import java.util.concurrent.atomic.AtomicInteger
import org.maplibre.nativeffi.error.InvalidStateException

public class CallbackGate(public val name: String) {
  /** 0 open, 1 completing, 2 closed, as its users set it. */
  @JvmField public val nativeClosed: AtomicInteger = AtomicInteger(0)
  private val closed = AtomicInteger(0)
  private val leases = AtomicInteger(0)

  public fun retainLive(): `CallbackGate$Lease` {
    if (closed.get() != 0) throw InvalidStateException(-2, -2, "$name is closed")
    leases.incrementAndGet()
    return `CallbackGate$Lease`(Runnable { leases.decrementAndGet() })
  }

  public fun markClosed() {
    closed.set(1)
  }

  public fun leaseCount(): Int = leases.get()
}
