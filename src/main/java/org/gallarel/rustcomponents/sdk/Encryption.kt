/*
 * Wraps a native encryption object, reached through a Long handle, and exposes its operations to
 * Kotlin. Both the suspend methods and the blocking getters go through callWithHandle, which
 * raises a reference count so the handle can't be freed while a call is starting. Suspend methods
 * pass the started native future to uniffiRustCallAsync together with poll, complete and free
 * functions of one result type, a lift lambda and an error handler. The blocking getters check a
 * status inline and then lift the value or wrap the returned task handle. destroy or close drops
 * the owner's count, and the last holder to reach zero frees the handle through the registered
 * clean action.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CharsetEncoder
import java.nio.charset.CodingErrorAction
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import kotlin.text.Charsets

/**
 * The lifetime rule is that callCounter starts at 1 for the owner, each in-flight call adds 1, and
 * whoever brings it to 0 (destroy or the end of a call) runs cleanable.clean().
 */
class Encryption(handle: Long) : Disposable, AutoCloseable {

    /**
     * A value of 0 marks an object with no native handle: the clean action skips freeing it, and
     * uniffiCloneHandle refuses to clone it.
     */
    protected val handle: Long

    init {
        this.handle = handle
    }
    /**
     * Guards destroy so the owner's single count is released at most once, however many times
     * destroy or close is called.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the owner's reference; a value of 0 means the handle is already released,
     * and callWithHandle then rejects every new call.
     */
    private val callCounter = AtomicLong(1)
    /**
     * The clean action is registered against this object with only the raw handle captured;
     * clean() is called explicitly when callCounter reaches 0.
     */
    private val cleanable: UniffiCleaner.Cleanable? =
        UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))

    /**
     * Holds just the Long handle, not the Encryption wrapper, and frees it through the native free
     * function when run.
     */
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Skips the native free for a zero handle, so objects built without a handle can still
            // be cleaned without an FFI call.
            if (handle == 0L) {
                // Object created without a handle, don't free it.
                return
            }

            // The free call reports failure through the status object, and uniffiCheckCallStatus
            // turns a failed status into an exception using the handler without typed errors.
            val status = UniffiRustCallStatus()
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_free_encryption`(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * Runs block with a cloned handle while holding an extra count. If the count is 1 it becomes 2
     * during the call and 1 after; if destroy runs meanwhile, 2 drops to 1, and the call's own
     * decrement to 0 then triggers the cleanup.
     */
    private inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // The value is re-read on every retry, so a concurrent increment or a destroy between
            // the read and compareAndSet causes another pass rather than a lost update.
            val c = callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("Encryption object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE, so the count can't wrap to a negative
            // value.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("Encryption call counter would overflow")
            }
        } while (! callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a freshly cloned handle from the native side, not the handle
            // field itself.
            return block(uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (callCounter.decrementAndGet() == 0L) {
                // The finally block runs even when block throws, so a failing call still releases
                // its count, and a destroy made during the call is still completed here.
                cleanable?.clean()
            }
        }
    }

    // Encodes the string as UTF-8 and copies the bytes into a newly allocated RustBuffer.
    private fun lowerString(value: String): RustBuffer.ByValue {
        // A new encoder is created per call, because CharsetEncoder instances keep state and are
        // not meant for concurrent use.
        val encoder: CharsetEncoder = Charsets.UTF_8.newEncoder()
        // With REPORT, malformed input such as an unpaired surrogate makes encode throw a
        // CharacterCodingException instead of substituting replacement bytes.
        encoder.onMalformedInput(CodingErrorAction.REPORT)
        val byteBuf: ByteBuffer = encoder.encode(CharBuffer.wrap(value))
        // limit() is the encoded byte count, not the character count; for example "é" is one
        // character but allocates 2 bytes.
        val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
        // The non-null assertion throws a NullPointerException if the allocated buffer exposes no
        // ByteBuffer.
        rbuf.asByteBuffer()!!.put(byteBuf)
        return rbuf
    }

    /**
     * callWithHandle only covers starting the native future, because it returns as soon as the FFI
     * call does; the await inside uniffiRustCallAsync runs after the count is released. The i8
     * result is lifted to Boolean, and errors map to ClientException.
     */
    @Throws(ClientException::class)
    suspend fun `backupExistsOnServer`() : kotlin.Boolean {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_backup_exists_on_server`(
                handle,
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_i8`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_i8`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_i8`(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )
    }

    /**
     * Uses the rust_buffer future functions, and the buffer is lifted to an optional String, so a
     * null result is a normal outcome. The null error handler means no typed exception is
     * declared.
     */
    suspend fun `curve25519Key`() : String? {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_curve25519_key`(
                handle,                
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_rust_buffer`(future) },
        // lift function
        { FfiConverterOptionalString.lift(it) },
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )
    }


    
    /**
     * Uses the void future functions, so completion only means success, and the lift yields Unit;
     * native errors map to RecoveryException.
     */
    @Throws(RecoveryException::class)
    suspend fun `disableRecovery`()
        = uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_disable_recovery`(
                handle,                
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_void`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_void`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_void`(future) },
        // lift function
        { Unit },
        // Error FFI converter
        RecoveryException.ErrorHandler,
    )


    /**
     * Built the same way as curve25519Key, differing only in the native method called; null comes
     * back when the native side returns no value.
     */
    suspend fun `ed25519Key`() : String? {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_ed25519_key`(
                handle,                
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_rust_buffer`(future) },
        // lift function
        { FfiConverterOptionalString.lift(it) },
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )
    }


    
    /**
     * Any error raised by the native side is converted into a RecoveryException, and a successful
     * completion lifts to Unit.
     */
    @Throws(RecoveryException::class)
    suspend fun `enableBackups`()
        = uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_enable_backups`(
                handle,                
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_void`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_void`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_void`(future) },
        // lift function
        { Unit },
        // Error FFI converter
        RecoveryException.ErrorHandler,
    )


    
    /**
     * Besides the listener, the native call always receives a zero byte and an empty optional
     * string; the caller can't set either one. The finished buffer is lifted to a non-null String.
     */
    @Throws(RecoveryException::class)
    suspend fun `enableRecovery`(`progressListener`: EnableRecoveryProgressListener)
        = uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_enable_recovery`(
                handle,
                
                        0.toByte(),
                FfiConverterOptionalString.lower(null),
                FfiConverterTypeEnableRecoveryProgressListener.lower(`progressListener`),
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_rust_buffer`(future) },
        // lift function
        { FfiConverterString.lift(it) },
        // Error FFI converter
        RecoveryException.ErrorHandler,
    )


    /**
     * Same i8 future path as backupExistsOnServer, so the result is a Boolean and failures surface
     * as ClientException.
     */
    @Throws(ClientException::class)
    suspend fun `hasDevicesToVerifyAgainst`() : kotlin.Boolean {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_has_devices_to_verify_against`(
                handle,
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_i8`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_i8`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_i8`(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )
    }


    
    /**
     * The driver is passed as a fresh clone of its own handle, just as this object passes a clone
     * of its handle.
     */
    @Throws(ClientException::class)
    suspend fun `importSecretsBundle`(`driver`: WidgetDriver)
        = uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_import_secrets_bundle`(
                handle,
                driver.uniffiCloneHandle(),
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_void`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_void`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_void`(future) },
        // lift function
        { Unit },
        // Error FFI converter
        ClientException.ErrorHandler,
    )


    /**
     * Boolean result like hasDevicesToVerifyAgainst, but its errors are converted into
     * RecoveryException rather than ClientException.
     */
    @Throws(RecoveryException::class)
    suspend fun `isLastDevice`() : kotlin.Boolean {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_is_last_device`(
                handle,
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_i8`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_i8`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_i8`(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        RecoveryException.ErrorHandler,
    )
    }


    
    /**
     * The recovery key is encoded to UTF-8 inside callWithHandle. If encoding fails, the exception
     * leaves before the native method is called, and the finally block still restores the count.
     */
    @Throws(RecoveryException::class)
    suspend fun `recoverAndFixBackup`(`recoveryKey`: kotlin.String)
        = uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_recover_and_fix_backup`(
                handle,
                lowerString(`recoveryKey`),
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_void`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_void`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_void`(future) },
        // lift function
        { Unit },
        // Error FFI converter
        RecoveryException.ErrorHandler,
    )


    
    /**
     * Uses the u64 future functions; the completed value is lifted through the optional converter
     * into an IdentityResetHandle or null.
     */
    @Throws(ClientException::class)
    suspend fun `resetIdentity`() : IdentityResetHandle? {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_reset_identity`(
                handle,                
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_u64`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_u64`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_u64`(future) },
        // lift function
        { FfiConverterOptionalTypeIdentityResetHandle.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )
    }


    
    /**
     * Reset the recovery key.
     *
     * This creates a new recovery key, which is returned from this method.
     */
    @Throws(RecoveryException::class)
    suspend fun `resetRecoveryKey`() : String = uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_reset_recovery_key`(
                handle,                
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_rust_buffer`(future) },
        // lift function
        { FfiConverterString.lift(it) },
        // Error FFI converter
        RecoveryException.ErrorHandler,
    )


    
    /**
     * Get a [`UserIdentity`] of the given user id.
     *
     * # Arguments
     *
     * * `user_id` - The unique id of the user that the identity belongs to.
     */
    @Throws(ClientException::class)
    suspend fun `userIdentity`(`userId`: kotlin.String, `fallbackToServer`: kotlin.Boolean) : UserIdentity? {
        // fallbackToServer is lowered to the byte 1 for true and 0 for false, and userId is UTF-8
        // encoded into a new RustBuffer.
        return uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_user_identity`(
                handle,
                lowerString(`userId`),
                if (`fallbackToServer`) 1.toByte() else 0.toByte(),
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_u64`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_u64`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_u64`(future) },
        // lift function
        { FfiConverterOptionalTypeUserIdentity.lift(it) },
        // Error FFI converter
        ClientException.ErrorHandler,
    )
    }


    /**
     * A null listener is accepted and lowered through the optional converter; failures surface as
     * SteadyStateException.
     */
    @Throws(SteadyStateException::class)
    suspend fun `waitForBackupUploadSteadyState`(`listener`: BackupSteadyStateListener?)
        = uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_wait_for_backup_upload_steady_state`(
                handle,
                FfiConverterOptionalTypeBackupSteadyStateListener.lower(`listener`),
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_void`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_void`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_void`(future) },
        // lift function
        { Unit },
        // Error FFI converter
        SteadyStateException.ErrorHandler,
    )


    
    /**
     * Waits on a void future with no typed errors, so it either completes with Unit or throws
     * through the null handler.
     */
    suspend fun `waitForE2eeInitializationTasks`()
        = uniffiRustCallAsync(
        callWithHandle { handle ->
            UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_wait_for_e2ee_initialization_tasks`(
                handle,                
            )
        },
        { future, callback, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_poll_void`(future, callback, continuation) },
        { future, continuation -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_void`(future, continuation) },
        { future -> UniffiLib.`ffi_matrix_sdk_ffi_rust_future_free_void`(future) },
        // lift function
        { Unit },
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )



    /**
     * Synchronous: the native call fills status, the check throws before the raw value is
     * returned, and the lift to BackupState runs after callWithHandle has released its count.
     */
    fun `backupState`(): BackupState = FfiConverterTypeBackupState.lift(
        callWithHandle {
            val status = UniffiRustCallStatus()
            val value = UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state`(
                it,
                status
            )
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            value
        }
    )


    
    /**
     * The listener is lowered before the native call, and the returned raw value is wrapped in a
     * new TaskHandle only after the status check passes.
     */
    fun `backupStateListener`(`listener`: BackupStateListener): TaskHandle = TaskHandle(
        callWithHandle {
            val status = UniffiRustCallStatus()
            val taskHandle = UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state_listener`(
                it,
                FfiConverterTypeBackupStateListener.lower(`listener`),
                status
            )
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            taskHandle
        }
    )
    

    
    /**
     * Same synchronous pattern as backupState, lifting the raw value into a RecoveryState.
     */
    fun `recoveryState`(): RecoveryState = FfiConverterTypeRecoveryState.lift(
        callWithHandle {
            val status = UniffiRustCallStatus()
            val value = UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state`(
                it,
                status
            )
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            value
        }
    )


    
    /**
     * Registers the listener natively and returns the resulting task wrapped in a TaskHandle; a
     * failed status throws and no TaskHandle is built.
     */
    fun `recoveryStateListener`(`listener`: RecoveryStateListener): TaskHandle = TaskHandle(
        callWithHandle {
            val status = UniffiRustCallStatus()
            val taskHandle = UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state_listener`(
                it,
                FfiConverterTypeRecoveryStateListener.lower(`listener`),
                status
            )
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            taskHandle
        }
    )
    

    
    /**
     * Reads the value synchronously, checks the status, then lifts it into a VerificationState
     * outside the counted section.
     */
    fun `verificationState`(): VerificationState = FfiConverterTypeVerificationState.lift(
        callWithHandle {
            val status = UniffiRustCallStatus()
            val value = UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state`(
                it,
                status
            )
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            value
        }
    )


    
    /**
     * Same registration pattern as the other listener methods, with a VerificationStateListener
     * lowered through its converter.
     */
    fun `verificationStateListener`(`listener`: VerificationStateListener): TaskHandle = TaskHandle(
        callWithHandle {
            val status = UniffiRustCallStatus()
            val taskHandle = UniffiLib.`uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state_listener`(
                it,
                FfiConverterTypeVerificationStateListener.lower(`listener`),
                status
            )
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            taskHandle
        }
    )
    



    /**
     * Each call asks the native side for a new handle via the clone function. It throws
     * InternalException for a zero handle instead of passing 0 across the FFI.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.`uniffi_matrix_sdk_ffi_fn_clone_encryption`(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    
    /**
     * Releases only the owner's initial count. If calls are still running, the count stays above
     * 0, and the last call's finally block performs the cleanup instead.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Lets the object be used with Kotlin's use and Java try-with-resources; repeated calls are
     * harmless because destroy ignores every call after the first.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    
}
