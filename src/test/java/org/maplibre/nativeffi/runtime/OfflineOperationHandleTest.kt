/*
 * Creates an OfflineOperationHandle as a child of a runtime. It checks that requireLive returns
 * the operation's id only for the matching operation kind and result kind, and otherwise throws
 * with both pairs of kinds in the message. It also checks that closing twice releases the
 * runtime's child only once.
 */
package org.maplibre.nativeffi.runtime

import org.junit.Assert.assertEquals
import org.junit.Test
import org.maplibre.nativeffi.error.InvalidStateException

class OfflineOperationHandleTest {
  @Test
  fun kindsAreCheckedAndCloseReleasesTheRuntimeOnce() {
    val runtime = RuntimeHandle.create()
    // Operation id 42 with kind 1 and result kind 2; creating it raises the runtime's child count
    // to 1.
    val operation = OfflineOperationHandle(runtime, 42, 1, 2)
    assertEquals(1, runtime.core.childCount())
    assertEquals(42L, operation.`requireLive_tYyaGXo$maplibre_native_ffi_bindings_kotlin`(runtime, 1, 2))
    try {
      // Kind 3 does not match kind 1, so this throws even though the result kind matches.
      operation.`requireLive_tYyaGXo$maplibre_native_ffi_bindings_kotlin`(runtime, 3, 2)
      throw AssertionError("wrong kind accepted")
    } catch (expected: InvalidStateException) {
      assertEquals(
        "OfflineOperationHandle has kind OfflineOperationKind(nativeValue=1)/OfflineOperationResultKind(nativeValue=2), " +
          "expected OfflineOperationKind(nativeValue=3)/OfflineOperationResultKind(nativeValue=2)",
        expected.message,
      )
    }
    // The second close has no further effect: the child count is 0 and the closed count is 1.
    operation.close()
    operation.close()
    assertEquals(0, runtime.core.childCount())
    assertEquals(1, operation.core.leakReport.closed.get())
    runtime.close()
  }
}
