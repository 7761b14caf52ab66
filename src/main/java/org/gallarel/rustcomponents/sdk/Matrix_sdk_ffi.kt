/*
 * Each native call gets a fresh UniffiRustCallStatus, and uniffiCheckCallStatus turns code 1 into
 * the handler's exception and code 2 into InternalException. Serialized values travel in
 * RustBuffer and are read big-endian, with readWhole requiring one value to fill the buffer. An
 * async call parks its continuation in uniffiContinuationHandleMap under a Long handle, and Rust
 * calls back with that handle. Polling repeats until the result is 0; the future is then
 * completed, lifted and freed in a finally block.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.lang.ref.Cleaner
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

// Runtime of the matrix_sdk_ffi bindings: buffers, call status, handle maps and Rust futures.

interface Disposable {
    fun destroy()
}

/**
 * JNA lays the fields out in this order, which must match the native struct.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    // The view covers len bytes; readers and writers of this package use big-endian order.
    fun asByteBuffer(): ByteBuffer? = data?.getByteBuffer(0, len)

    companion object {
        fun alloc(size: ULong = 0UL): ByValue = uniffiRustCall { status ->
            UniffiLib.ffi_matrix_sdk_ffi_rustbuffer_alloc(size.toLong(), status)
        }.also {
            if (it.data == null) throw InternalException("RustBuffer.alloc() gave no data (size=$size)")
        }

        fun free(buf: ByValue) = uniffiRustCall { status -> UniffiLib.ffi_matrix_sdk_ffi_rustbuffer_free(buf, status) }
    }
}

@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    /**
     * 0 is success, 1 an error with a serialized error in error_buf, and 2 a panic with an
     * optional message; any other code is rejected as unknown.
     */
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    fun isSuccess(): Boolean = code == 0.toByte()
    fun isError(): Boolean = code == 1.toByte()
    fun isPanic(): Boolean = code == 2.toByte()
}

class InternalException(message: String) : Exception(message)

interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

// An error whose buffer holds the UTF-8 message; each error class names one of these as its ErrorHandler.
open class UniffiMessageErrorHandler<E>(private val make: (String) -> E) : UniffiRustCallStatusErrorHandler<E> {
    /**
     * FfiConverterString.lift frees error_buf after copying it, so the handler releases the buffer
     * it receives.
     */
    override fun lift(error_buf: RustBuffer.ByValue): E = make(FfiConverterString.lift(error_buf))
}

object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        // The buffer is freed unread because this handler knows no error layout for it.
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}

fun <E : Throwable> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    if (status.isSuccess()) return
    if (status.isError()) throw errorHandler.lift(status.error_buf)
    if (status.isPanic()) {
        // A panic with len 0 yields the text "Rust panic"; a nonempty buffer is decoded as the
        // message and freed.
        throw InternalException(if (status.error_buf.len > 0) FfiConverterString.lift(status.error_buf) else "Rust panic")
    }
    throw InternalException("Unknown rust call status: ${status.code}")
}

inline fun <U, E : Throwable> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    val status = UniffiRustCallStatus()
    // The result is returned only after the status check, so callers never see a failed call's
    // return value.
    val result = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return result
}

inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U =
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)

// Reads one value from the whole of a lifted buffer (big-endian); bytes left over mean the layouts disagree.
fun <T> readWhole(buffer: ByteBuffer, read: (ByteBuffer) -> T): T {
    buffer.order(ByteOrder.BIG_ENDIAN)
    val item = read(buffer)
    if (buffer.hasRemaining()) throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
    return item
}

// Keeps JVM objects (continuations, listeners) that cross the boundary as Long handles.
class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(1)

    /**
     * getAndIncrement gives each insert its own handle, starting at 1, even across threads.
     * Inserting one object twice yields two handles.
     */
    fun insert(obj: T): Long = counter.getAndIncrement().also { map[it] = obj }

    fun get(handle: Long): T = map[handle] ?: throw InternalException("UniffiHandleMap: invalid handle")

    fun remove(handle: Long): T = map.remove(handle) ?: throw InternalException("UniffiHandleMap: invalid handle")
}

interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(data: Long, pollResult: Byte)
}

internal val uniffiContinuationHandleMap = UniffiHandleMap<CancellableContinuation<Byte>>()

internal object UniffiRustFutureContinuationCallbackImpl : UniffiRustFutureContinuationCallback {
    override fun callback(data: Long, pollResult: Byte) {
        // Removing before resuming means each handle resumes its continuation at most once; a
        // repeated callback with the same data throws InternalException.
        uniffiContinuationHandleMap.remove(data).resume(pollResult)
    }
}

// Polls the Rust future until it reports ready (0), then completes, lifts and frees it.
suspend fun <T, F, E : Throwable> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    try {
        do {
            // The handle is inserted before pollFunc runs, so a callback fired during the poll
            // still finds its continuation.
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(rustFuture, UniffiRustFutureContinuationCallbackImpl, uniffiContinuationHandleMap.insert(continuation))
            }
        } while (pollResult != 0.toByte())
        return liftFunc(uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) })
    } finally {
        // Runs on success, error and cancellation alike, so the future is freed whether this
        // returns or throws.
        freeFunc(rustFuture)
    }
}

interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): Cleanable?

    companion object {
        fun create(): UniffiCleaner = JavaLangRefCleaner()
    }
}

private class JavaLangRefCleaner : UniffiCleaner {
    private val cleaner = Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
        val cleanable = cleaner.register(value, cleanUpTask)
        return object : UniffiCleaner.Cleanable {
            // Cleaner runs the task at most once, whether through clean here or when the value
            // becomes phantom reachable.
            override fun clean() = cleanable.clean()
        }
    }
}

// The library name of a component: matrix_sdk_ffi unless uniffi.component.<name>.libraryOverride is set.
fun findLibraryName(componentName: String): String =
    System.getProperty("uniffi.component.$componentName.libraryOverride") ?: "matrix_sdk_ffi"
