// Stand-in of the native map binding's handle lifecycle: liveness, one-time close, child retentions and leak reports.
package org.maplibre.nativeffi.internal.lifecycle

import java.lang.ref.Cleaner
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.maplibre.nativeffi.error.InvalidStateException

public class HandleStateCore(public val name: String, public val handleId: Long) {
  private val children = AtomicInteger(0)

  /** Shared with the leak cleaner; true once the handle is closed. */
  public val leakCleanerState: AtomicBoolean = AtomicBoolean(false)

  public fun requireLive() {
    if (leakCleanerState.get()) throw InvalidStateException(-2, -2, "$name is closed")
  }

  /** Runs markClosing and destroy once; the handle cannot close while children are retained. */
  public fun closeOnce(markClosing: () -> Unit, destroy: () -> Unit) {
    if (children.get() != 0) throw InvalidStateException(-2, -2, "$name still has ${children.get()} live children")
    if (!leakCleanerState.compareAndSet(false, true)) return
    markClosing()
    destroy()
  }

  public fun retainChild(childName: String): `HandleStateCore$ChildRetention` {
    requireLive()
    children.incrementAndGet()
    return `HandleStateCore$ChildRetention`(childName) { children.decrementAndGet() }
  }

  public fun childCount(): Int = children.get()
}

/** Runs an action once an object becomes unreachable. */
public class UnreachableActions {
  private val cleaner = Cleaner.create()

  public fun register(owner: Any, action: Runnable) {
    cleaner.register(owner, action)
  }
}

public object HandleLeakCleaner {
  @JvmField public val leakReportActions: UnreachableActions = UnreachableActions()

  /** Reports a handle that became unreachable without being closed. */
  public fun register(owner: Any, closed: AtomicBoolean) {
    val name = owner.javaClass.simpleName
    leakReportActions.register(owner) {
      if (!closed.get()) System.err.println("$name was not closed")
    }
  }
}
