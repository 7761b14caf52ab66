/*
 * Wraps a native notification-settings object, held as a long handle, in suspend methods that each
 * start a native future. Every method goes through the same steps. callWithHandle raises
 * callCounter and hands a cloned handle to the native entry point. uniffiRustCallAsync then polls,
 * completes and frees the future, and lifts the result with an FfiConverter or an error handler.
 * Booleans go down as bytes 1 or 0, room ids as UTF-8 buffers from lowerString, and modes and
 * optionals through lowerIntoRustBuffer. callCounter begins at 1 for the owner. destroy or close
 * gives that count up, and cleanable.clean() runs only when the count reaches zero, so an
 * in-flight call never loses its native object.
 */
package org.gallarel.rustcomponents.sdk

import com.google.zxing.WriterException

import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import kotlin.text.Charsets

/**
 * Kotlin owner of one native object; implements both Disposable and AutoCloseable, so it can be
 * released with destroy(), close() or a use block, and all three end in the same single decrement.
 */
class NotificationSettings(private val handle: Long) : Disposable, AutoCloseable {
    /**
     * Flips to true on the first destroy() and never back, so the owner's count is given up at
     * most once however often destroy or close is called.
     */
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Counts the owner plus every call currently inside callWithHandle; zero means the native
     * object has been or is being freed and no further calls are accepted.
     */
    private val callCounter: AtomicLong = AtomicLong(1L)
    
    /**
     * Registered once at construction with a UniffiCleanAction for this handle; it is nullable, so
     * each clean() is a safe call and does nothing when registration returned null.
     */
    private val cleanable: UniffiCleaner.Cleanable? = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    
    
    suspend fun canPushEncryptedEventToDevice(): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_can_push_encrypted_event_to_device(
                    handle,
                    
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }
    
    
    /**
     * Both flags are passed as bytes (true is 1, false is 0); the Rust buffer the future yields is
     * lifted into a RoomNotificationMode.
     */
    suspend fun getDefaultRoomNotificationMode(isEncrypted: kotlin.Boolean, isOneToOne: kotlin.Boolean): RoomNotificationMode {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_default_room_notification_mode(
                    handle,
                    if (isEncrypted) 1.toByte() else 0.toByte(),if (isOneToOne) 1.toByte() else 0.toByte(),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeRoomNotificationMode.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }
    
    /**
     * Get the raw push rules, as ruma 'Ruleset'
     */suspend fun getRawPushRules(): Ruleset {
        // Unlike the other throwing methods, failures here are mapped through
        // ClientException.ErrorHandler, and the Rust buffer result is lifted by
        // FfiConverterTypeRuleset.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_raw_push_rules(
                    handle,
                    
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeRuleset.lift(it) },
            // Error FFI converter
            ClientException.ErrorHandler,
        )
    }
    
    
    /**
     * roomId is encoded by lowerString into a new buffer on each call, followed by the two flag
     * bytes; the Rust buffer result is lifted into RoomNotificationSettings.
     */
    @Throws(NotificationSettingsException::class)suspend fun getRoomNotificationSettings(roomId: kotlin.String, isEncrypted: kotlin.Boolean, isOneToOne: kotlin.Boolean): RoomNotificationSettings {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_room_notification_settings(
                    handle,
                    lowerString(roomId),if (isEncrypted) 1.toByte() else 0.toByte(),if (isOneToOne) 1.toByte() else 0.toByte(),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeRoomNotificationSettings.lift(it) },
            // Error FFI converter
            NotificationSettingsException.ErrorHandler,
        )
    }
    
    /**
     * Get a subset of all rooms that are currently having a user-defined rule
     */suspend fun getRoomsWithUserDefinedRules(): List<kotlin.String> {
        // The Rust buffer the future yields is lifted into a list of room id strings by
        // FfiConverterSequenceString.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_rooms_with_user_defined_rules(
                    handle,
                    // The rule filter is always `true`.
                    FfiConverterOptionalBoolean.lowerIntoRustBuffer(true),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterSequenceString.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }
    
    
    /**
     * Reads a flag through an i8 future; a native failure surfaces as
     * NotificationSettingsException via its ErrorHandler.
     */
    @Throws(NotificationSettingsException::class)suspend fun isCallEnabled(): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_is_call_enabled(
                    handle,
                    
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            NotificationSettingsException.ErrorHandler,
        )
    }
    
    
    /**
     * Same i8 future and error path as isCallEnabled, against a different native entry point.
     */
    @Throws(NotificationSettingsException::class)suspend fun isInviteForMeEnabled(): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_is_invite_for_me_enabled(
                    handle,
                    
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            NotificationSettingsException.ErrorHandler,
        )
    }
    
    
    /**
     * Same i8 future and error path as isCallEnabled, against a different native entry point.
     */
    @Throws(NotificationSettingsException::class)suspend fun isRoomMentionEnabled(): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_is_room_mention_enabled(
                    handle,
                    
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            NotificationSettingsException.ErrorHandler,
        )
    }
    
    
    /**
     * Uses the void future family, so the lift step only returns Unit; only errors carry
     * information back.
     */
    @Throws(NotificationSettingsException::class)suspend fun restoreDefaultRoomNotificationMode(roomId: kotlin.String) {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_restore_default_room_notification_mode(
                    handle,
                    lowerString(roomId),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            NotificationSettingsException.ErrorHandler,
        )
    }
    
    /**
     * Set the notification mode for the default _rule_ of type `GroupAll` or `GroupOne`.
     * 
     * # Arguments
     * * `is_encrypted` - specify which default rule to use based on this flag
     * * `is_one_to_one` - specify which default rule to use based on this flag
     * * `mode` - the mode to apply
     */@Throws(NotificationSettingsException::class)suspend fun setDefaultRoomNotificationMode(isEncrypted: kotlin.Boolean, isOneToOne: kotlin.Boolean, mode: RoomNotificationMode) {
        // The mode is lowered into its own Rust buffer after the two flag bytes; the argument
        // order must match the native signature.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_default_room_notification_mode(
                    handle,
                    if (isEncrypted) 1.toByte() else 0.toByte(),if (isOneToOne) 1.toByte() else 0.toByte(),FfiConverterTypeRoomNotificationMode.lowerIntoRustBuffer(mode),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            NotificationSettingsException.ErrorHandler,
        )
    }
    
    
    /**
     * Sends the flag as one byte through a void future; NotificationSettingsException reports
     * failure.
     */
    @Throws(NotificationSettingsException::class)suspend fun setInviteForMeEnabled(enabled: kotlin.Boolean) {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_invite_for_me_enabled(
                    handle,
                    if (enabled) 1.toByte() else 0.toByte(),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            NotificationSettingsException.ErrorHandler,
        )
    }
    
    
    /**
     * Same shape as setInviteForMeEnabled, using the room-mention native entry point.
     */
    @Throws(NotificationSettingsException::class)suspend fun setRoomMentionEnabled(enabled: kotlin.Boolean) {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_room_mention_enabled(
                    handle,
                    if (enabled) 1.toByte() else 0.toByte(),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            NotificationSettingsException.ErrorHandler,
        )
    }
    
    /**
     * Set the room notification mode for the given room.
     */@Throws(NotificationSettingsException::class)suspend fun setRoomNotificationMode(roomId: kotlin.String, mode: RoomNotificationMode) {
        // roomId and mode are each lowered into a separate buffer, in that order, before the void
        // future starts.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_room_notification_mode(
                    handle,
                    lowerString(roomId),FfiConverterTypeRoomNotificationMode.lowerIntoRustBuffer(mode),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            NotificationSettingsException.ErrorHandler,
        )
    }
    
    
    /**
     * Takes the same room id and flag arguments as getRoomNotificationSettings but runs a void
     * future, so it returns nothing on success.
     */
    @Throws(NotificationSettingsException::class)suspend fun unmuteRoom(roomId: kotlin.String, isEncrypted: kotlin.Boolean, isOneToOne: kotlin.Boolean) {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_unmute_room(
                    handle,
                    lowerString(roomId),if (isEncrypted) 1.toByte() else 0.toByte(),if (isOneToOne) 1.toByte() else 0.toByte(),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            NotificationSettingsException.ErrorHandler,
        )
    }
    
    
    /**
     * Synchronized on the instance, but destroy() guards itself with a compare-and-set, so calling
     * close twice or racing it with destroy still gives up the owner's count once.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }
    
    /**
     * If no call is in flight, the count drops from 1 to 0 and cleanup runs here. Otherwise the
     * last finishing call does it: with one call active the count is 2, destroy makes it 1, and
     * that call's finally block takes it to 0 and cleans.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }
    
    /**
     * Set a listener to react on any changes to push rules
     */fun setDelegate(delegate: NotificationSettingsDelegate?)  {
        // Runs synchronously with uniffiRustCall instead of a future; a null delegate is lowered
        // as an absent optional rather than rejected.
        callWithHandle {
            uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_delegate(
        it,  FfiConverterOptionalTypeNotificationSettingsDelegate.lowerIntoRustBuffer(delegate),_status)
}
        }
    }
    
    /**
     * Every native call goes through here. The block receives a handle from uniffiCloneHandle
     * rather than the stored one, and the counter stays raised until the block returns or throws,
     * so destroy() cannot free the object mid-call.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Reads a snapshot; if another thread changes the counter before compareAndSet, the
            // loop retries with a fresh value instead of writing a stale one.
            val c = this.callCounter.get()
            // Zero is reached only after destroy() gave up the owner's count and all calls
            // finished, so a call here has nothing to run against.
            if (c == 0L) {
                throw IllegalStateException("NotificationSettings object has already been destroyed")
            }
            // Stops c + 1 from wrapping to a negative value that would break the zero check.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("NotificationSettings call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The clone is made while the count is raised. For example, the count goes from 1 to 2
            // for the call and back to 1 in finally.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached when destroy() ran while this call was active, making this call the last
                // holder of the object.
                cleanable?.clean()
            }
        }
    }
    
    // Encodes the string as UTF-8 into a newly allocated Rust buffer.
    private fun lowerString(value: kotlin.String): RustBuffer.ByValue {
        // A new encoder is created on each call because a CharsetEncoder keeps internal state and
        // is not shared between threads.
        val encoder = Charsets.UTF_8.newEncoder()
        // With REPORT, a string holding an unpaired surrogate makes encode throw a
        // CharacterCodingException instead of silently substituting bytes.
        encoder.onMalformedInput(CodingErrorAction.REPORT)
        // The returned ByteBuffer starts at position 0 with its limit at the encoded length, which
        // is what the next lines read.
        val byteBuf = encoder.encode(CharBuffer.wrap(value))
        // Sized by encoded bytes, not characters. For example, "é" is one char but two UTF-8
        // bytes, so the buffer is allocated with length 2.
        val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
        // Copies every remaining byte of byteBuf into the native buffer's view, filling exactly
        // the length just allocated.
        rbuf.asByteBuffer()!!.put(byteBuf)
        return rbuf
    }
    
        // Frees the native object when this wrapper is cleaned up.
        private class UniffiCleanAction(private val handle: Long) : Runnable {
            /**
             * Runs the native free for this handle inside uniffiRustCall, so a failure status from
             * the free is reported instead of ignored.
             */
            override fun run() {
                // A zero handle means no native object was ever attached, so there is nothing to
                // free.
                if (handle != 0L) {
                    uniffiRustCall() { status ->
                        UniffiLib.uniffi_matrix_sdk_ffi_fn_free_notificationsettings(handle, status)
                    }
                }
            }
        }
    
    /**
     * Each call asks the native side for a new handle to the same object. callWithHandle requests
     * one per method call, so the stored handle itself is never passed to a method.
     */
    fun uniffiCloneHandle(): Long {
        // A zero handle has no object behind it, so the call throws before reaching the native
        // clone function.
        if (handle == 0L) {
            throw WriterException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_notificationsettings(handle, status)
        }
    }
    
}
