/*
 * Top-level helpers that turn small integer codes into booleans or names, release several kinds of
 * resources, and do single steps of ByteBuffer, StringBuilder and Long arithmetic work. The
 * functions keep no state of their own and do not call each other. The buffer helpers read from or
 * write at the current position of the buffers passed in and advance it, so calls that share one
 * buffer must be made in the order the data is laid out.
 */
@file:JvmName("Level\$EnumUnboxingLocalUtility")

package org.slf4j.event

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import okio.`Path$$ExternalSyntheticBUOutline0`
import org.jetbrains.compose.resources.LanguageQualifier
import org.maplibre.nativeffi.internal.callback.ResourceProviderState
import org.gallarel.rustcomponents.sdk.RustBuffer
import org.gallarel.rustcomponents.sdk.UniffiRustCallStatus
import kotlin.jvm.internal.ReflectionFactory

/**
 * Codes 1 and 2 give false and codes 3 and 4 give true. Any other code, including 0, throws
 * NullPointerException.
 */
fun getIsSynthesized(code: Int): Boolean {
    return when (code) {
        1, 2 -> false
        3, 4 -> true
        else -> throw NullPointerException()
    }
}

/**
 * The branches are tried in order, so a resource that is both AutoCloseable and an ExecutorService
 * is closed through close().
 */
fun closeResource(resource: Any) {
    when (resource) {
        is AutoCloseable -> resource.close()
        is ExecutorService -> {
            // Executors are being closed, try forever to close them, then preserve the interrupt flag of the current thread.
            if (resource === ForkJoinPool.commonPool()) return
            // An executor that has already terminated is left alone.
            var terminated = resource.isTerminated
            if (!terminated) {
                resource.shutdown()
                var interrupted = false
                while (!terminated) {
                    try {
                        // The wait runs in one-day slices and loops until termination is reported.
                        terminated = resource.awaitTermination(1, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        // Only the first interrupt escalates to shutdownNow(). Later interrupts
                        // are swallowed while the loop keeps waiting.
                        if (!interrupted) {
                            resource.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                // The interrupt is restored only after the executor has terminated, so callers
                // still see it.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        is TypedArray -> resource.recycle()
        is MediaMetadataRetriever -> resource.release()
        is MediaDrm -> resource.release()
        else -> `Path$$ExternalSyntheticBUOutline0`.m()
    }
}

/**
 * An unknown value returns the four-letter text "null", not a null reference.
 */
fun varianceName(variance: Int): String {
    return when (variance) {
        1 -> "INVARIANT"
        2 -> "IN_VARIANCE"
        3 -> "OUT_VARIANCE"
        else -> "null"
    }
}

/**
 * An out-of-range type also returns the text "null".
 */
fun tokenTypeName(type: Int): String {
    return when (type) {
        1 -> "Doctype"
        2 -> "StartTag"
        3 -> "EndTag"
        4 -> "Comment"
        5 -> "Character"
        6 -> "XmlDecl"
        7 -> "EOF"
        else -> "null"
    }
}

/**
 * Only the first two arguments are multiplied, and Long overflow wraps silently. For example, (2,
 * 3, 4, 5, 6) gives 6 + 4 + 5 + 6 = 21.
 */
fun weightedSum5(first: Long, second: Long, third: Long, fourth: Long, fifth: Long): Long {
    return first * second + third + fourth + fifth
}

@JvmName("m")
fun appendListAndChar(builder: StringBuilder, list: ArrayList<*>, c: Char): String {
    // The list is appended as its toString(), so builder "x", list [1, 2] and ')' give "x[1, 2])".
    // Any earlier builder content is kept in the result.
    builder.append(list)
    builder.append(c)
    return builder.toString()
}

fun readBytesAsString(buffer: ByteBuffer, prefix: ByteArray, bytes: ByteArray, charset: Charset): String {
    // This fills prefix from buffer and advances its position by prefix.size. The returned string
    // is decoded from bytes, not from what was read.
    buffer.get(prefix)
    return String(bytes, charset)
}

fun appendKotlinClassName(factory: ReflectionFactory, type: Class<*>, builder: StringBuilder): String {
    builder.append(factory.getOrCreateKotlinClass(type))
    return builder.toString()
}

fun writeSizeAndIterate(list: ArrayList<*>, buffer: ByteBuffer): Iterator<*> {
    // The size is written as a 4-byte int, and writing the elements is left to the caller.
    buffer.putInt(list.size)
    return list.iterator()
}

@JvmName("m")
fun writeListSizeAndIterate(list: List<*>, buffer: ByteBuffer): Iterator<*> {
    buffer.putInt(list.size)
    return list.iterator()
}

fun singleQualifierSet(s: String): Set<LanguageQualifier> {
    return setOf(LanguageQualifier(s))
}

fun appendUnsignedLong(l: Long, s: String, builder: StringBuilder) {
    // A negative Long is printed as its unsigned value, so -1 appears as 18446744073709551615.
    builder.append(l.toULong())
    builder.append(s)
}

@JvmName("m")
fun addUnsignedLong(l: Long, list: ArrayList<ULong>) {
    list.add(l.toULong())
}

@JvmName("m")
fun weightedSum4(first: Long, second: Long, third: Long, fourth: Long): Long {
    return first * second + third + fourth
}

@JvmName("m")
fun writeLengthPrefixed(data: ByteBuffer, out: ByteBuffer, payload: ByteBuffer) {
    // The length written is data's limit. After that, payload's remaining bytes are copied and
    // payload's position moves to its limit.
    out.putInt(data.limit())
    out.put(payload)
}

fun closeResourceState(state: ResourceProviderState) {
    // The state is widened to Any so the same type checks as in closeResource apply.
    when (val resource: Any = state) {
        is AutoCloseable -> resource.close()
        is ExecutorService -> {
            // Executors are being closed, try forever to close them, then preserve the interrupt flag of the current thread.
            if (resource === ForkJoinPool.commonPool()) return
            var terminated = resource.isTerminated
            if (!terminated) {
                resource.shutdown()
                var interrupted = false
                while (!terminated) {
                    try {
                        terminated = resource.awaitTermination(1, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            resource.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        else -> `Path$$ExternalSyntheticBUOutline0`.m()
    }
}

fun copyIntoBuffer(value: RustBuffer.ByValue, buffer: ByteBuffer) {
    // The !! throws if asByteBuffer() gives null. Copying more bytes than the view has room for
    // fails with an overflow exception.
    value.asByteBuffer()!!.put(buffer)
}

// Only verifies that none of the arguments is null.
fun checkNotNullArgs(value: RustBuffer.ByValue, pointer: Pointer, status: UniffiRustCallStatus) {
}
