/*
 * Checks that an FfiResourceRequest accepts only one completion. A second complete throws
 * InvalidStateException. When two wrappers share one native request, completing through one makes
 * the other report cancellation. A completer that returns a failure status still closes the
 * handle, so that completer runs only once. Each handle is built from a completer lambda and a
 * cancellation-check lambda.
 */
package org.maplibre.compose.resource

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.maplibre.compose.map.MaplibreMapLambda0
import org.maplibre.compose.map.MlnFfiMapSessionLambda7
import org.maplibre.nativeffi.error.InvalidStateException
import org.maplibre.nativeffi.error.MaplibreException
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.resource.ResourceRequestHandle
import org.maplibre.nativeffi.resource.ResourceResponse
import org.maplibre.nativeffi.resource.ResourceResponseStatus

class FfiResourceRequestTest {
  /**
   * The completer wraps the response in a NativeResourceResponseScope that use closes after the
   * native call. The cancellation check passes a one-element BooleanArray for the native side to
   * fill and returns element 0.
   */
  private fun nativeRequest(id: Long) =
    ResourceRequestHandle(
      id,
      { handle, response ->
        ResourceRequestHandle.NativeResourceResponseScope(response).use {
          MaplibreNativeC.mln_resource_request_complete(handle, it.response)
        }
      },
      { handle -> BooleanArray(1).also { MaplibreNativeC.mln_resource_request_cancelled(handle, it) }[0] },
    )

  @Test
  fun completesOnceAndReportsCancellation() {
    val request = FfiResourceRequest(nativeRequest(9001))
    assertFalse(request.isCancelled())
    // The error message joins the resource name and the message with a space, giving "a.png not
    // found".
    val response = failure("a.png", "a.png", ResourceResponse.ErrorReason(1), "not found", null, null)
    assertEquals("a.png not found", response.errorMessage)
    request.complete(response)
    // The first complete succeeded, so this one must throw InvalidStateException; reaching the
    // next line fails the test.
    try {
      request.complete(ResourceResponse(ResourceResponseStatus.OK))
      throw AssertionError("completed twice")
    } catch (expected: InvalidStateException) {
    }
  }

  @Suppress("UNCHECKED_CAST")
  @Test
  fun theNativeRequestTakesOneResponseAndIsNoLongerWaitedForAfterIt() {
    // Two owners of one native request, with the binding's own completer and cancellation check.
    val (first, second) = List(2) {
      // Both wrappers are built on native request id 4711, so a completion through one is visible
      // to the other.
      FfiResourceRequest(ResourceRequestHandle(4711, MaplibreMapLambda0(19, 0) as (Long, ResourceResponse) -> Int, MlnFfiMapSessionLambda7(12) as (Long) -> Boolean))
    }
    assertFalse(second.isCancelled())
    first.complete(ResourceResponse(ResourceResponseStatus.NOT_MODIFIED))
    // After one response, the second owner reports the request as cancelled.
    assertTrue(second.isCancelled())
    try {
      second.complete(ResourceResponse(ResourceResponseStatus.OK))
      throw AssertionError("completed twice")
    } catch (expected: InvalidStateException) {
    }
  }

  @Test
  fun nativeFailureStillCountsAsCompleted() {
    var calls = 0
    // The completer counts its calls and returns -3, which complete reports as a MaplibreException
    // carrying that status.
    val handle = ResourceRequestHandle(7, { _, _ -> calls++; -3 }, { false })
    val request = FfiResourceRequest(handle)
    try {
      request.complete(ResourceResponse(ResourceResponseStatus.OK))
      throw AssertionError("failure not reported")
    } catch (expected: MaplibreException) {
      assertEquals(-3, expected.status)
    }
    // After the failed completion, nativeClosed holds 2 and no lease remains, so the handle is
    // closed even though the native call failed.
    assertEquals(2, handle.core.nativeClosed.get())
    assertEquals(0, handle.core.leaseCount())
    // The gate is closed, so the completer never runs again.
    try {
      // This call may throw InvalidStateException, but the completer is not reached again, as
      // calls stays 1 below.
      request.complete(ResourceResponse(ResourceResponseStatus.OK))
    } catch (expected: InvalidStateException) {
    }
    assertEquals(1, calls)
  }
}
