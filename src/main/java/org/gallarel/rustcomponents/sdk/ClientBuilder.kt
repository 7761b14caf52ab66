package org.gallarel.rustcomponents.sdk

import com.google.zxing.WriterException

import io.element.android.libraries.matrix.impl.RustClientSessionDelegate

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CharsetEncoder
import java.nio.charset.CodingErrorAction
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import kotlin.text.Charsets

import uniffi.matrix_sdk_base.DmRoomDefinition
import uniffi.matrix_sdk_crypto.CollectStrategy
import uniffi.matrix_sdk_crypto.DecryptionSettings

/**
 * Each setter returns a new ClientBuilder that wraps the handle Rust returns. The receiver is not
 * closed by the setter and keeps its own reference until it is closed or destroyed.
 */
public class ClientBuilder : Disposable, AutoCloseable {

    constructor(handle: Long) {
        this.handle = handle
        // The cleaner frees the native object if this instance is garbage collected without close
        // or destroy.
        this.cleanable = UniffiLib.CLEANER.register(this, Room.UniffiCleanAction(handle, 3))
    }

    constructor() : this(uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_constructor_clientbuilder_new(it) })

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the reference this object owns. Each call in progress adds one, and destroy
     * removes the initial one. The native object is cleaned only when the count reaches 0. For
     * example, destroy during one call moves the count from 2 to 1, and the cleanup runs when that
     * call ends.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    private val handle: Long

    private val cleanable: UniffiCleaner.Cleanable?

    suspend fun build(

    ): Client {
        // The Rust future is polled, completed and freed through these callbacks. Success is
        // wrapped as a Client, and a failure is raised through ClientBuildException.ErrorHandler.
        return uniffiRustCallAsync(
            callWithPointer { handle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_build(
                    handle,
                    
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
            // lift function
            { Client(it) },
            // Error FFI converter
            ClientBuildException.ErrorHandler,
        )
    }


    /**
     * Enables automatic key backups.
     */fun `autoEnableBackups`()
        : ClientBuilder {
            // Always passes 1, so this call can only turn automatic backups on, never off.
            return callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_auto_enable_backups(it,
                1.toByte(),
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Automatically upload cross-signing keys.
     */fun `autoEnableCrossSigning`()
        : ClientBuilder {
            // Always passes 1, so this call can only turn automatic cross-signing upload on.
            return callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_auto_enable_cross_signing(it,
                1.toByte(),
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Auto-close the resource
     *
     * This is idempotent.
     */
    @Synchronized
    override fun close() {
        // Delegates to destroy, so calling close again has no further effect.
        this.destroy()
    }


    /**
     * Configures the cross-process lock for use by a single process.
     */fun `crossProcessLockConfig`()
        : ClientBuilder {
            // Always passes SingleProcess; no other lock configuration can be chosen through this
            // method.
            val `config` = CrossProcessLockConfig.SingleProcess
            return callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_cross_process_lock_config(it,
                FfiConverterTypeCrossProcessLockConfig.lowerIntoRustBuffer(`config`),
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Sets the `DecryptionSettings` to be used when decrypting messages.
     */fun `decryptionSettings`(`settings`: DecryptionSettings)
        : ClientBuilder {
            return callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_decryption_settings(it,
                uniffi.matrix_sdk_crypto.FfiConverterTypeDecryptionSettings.lowerIntoRustBuffer(`settings`),
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * compareAndSet lets only the first call drop the initial count. Later calls to destroy or
     * close do nothing.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement aligns with the AtomicLong initialization
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }

        }
    }

    /**
     * Uses the two-members definition to decide whether a room is a DM.
     */fun `dmRoomDefinition`()
        : ClientBuilder {
            // Always passes TWO_MEMBERS; no other definition can be chosen through this method.
            val `definition` = DmRoomDefinition.TWO_MEMBERS
            return callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_dm_room_definition(it,
                uniffi.matrix_sdk_base.FfiConverterTypeDmRoomDefinition.lowerIntoRustBuffer(`definition`),
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Enables or disables automatic back-pagination in the timeline.
     */fun `enableAutomaticBackPagination`(`value`: kotlin.Boolean)
        : ClientBuilder {
            // A Boolean crosses the FFI as one byte, 1 for true and 0 for false.
            return callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_enable_automatic_back_pagination(it,
                if (`value`) 1.toByte() else 0.toByte(),
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Enable the share history setting on invite.
     */fun `enableShareHistoryOnInvite`()
        : ClientBuilder {
            // Always passes 1, so this call can only enable the setting.
            return callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_enable_share_history_on_invite(it,
                1.toByte(),
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Set the homeserver URL to use.
     */fun `homeserverUrl`(`url`: kotlin.String)
        : ClientBuilder {
            return callWithPointer {
    uniffiRustCall() { _status ->
    // Encode the string as UTF-8 into a Rust buffer
    val encoder: CharsetEncoder = Charsets.UTF_8.newEncoder()
    // With REPORT, encode throws CharacterCodingException on malformed input, such as an unpaired
    // surrogate, rather than substituting bytes.
    encoder.onMalformedInput(CodingErrorAction.REPORT)
    val bytes: ByteBuffer = encoder.encode(CharBuffer.wrap(`url`))
    // The size is in UTF-8 bytes, not chars. For example, "héllo" is 5 chars but 6 bytes. An empty
    // string gives a 0-byte buffer.
    val buffer = RustBuffer.alloc(bytes.limit().toULong())
    buffer.asByteBuffer()!!.put(bytes)
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_homeserver_url(it,
                buffer,
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Enables an in-memory store for the client.
     */fun `inMemoryStore`()
        : ClientBuilder {
            // Takes no arguments beyond the handle; the resulting builder is configured with an
            // in-memory store.
            return callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_in_memory_store(it,
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Sets the URL of the proxy server to use.
     */fun `proxy`(`url`: kotlin.String)
        : ClientBuilder {
            return callWithPointer {
    uniffiRustCall() { _status ->
    // Encode the string as UTF-8 into a Rust buffer
    val encoder: CharsetEncoder = Charsets.UTF_8.newEncoder()
    encoder.onMalformedInput(CodingErrorAction.REPORT)
    val bytes: ByteBuffer = encoder.encode(CharBuffer.wrap(`url`))
    val buffer = RustBuffer.alloc(bytes.limit().toULong())
    buffer.asByteBuffer()!!.put(bytes)
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_proxy(it,
                buffer,
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Set the request config for underlying HTTP requests.
     */fun `requestConfig`(`requestConfig`: RequestConfig)
        : ClientBuilder {
            return callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_request_config(it,
                FfiConverterTypeRequestConfig.lowerIntoRustBuffer(`requestConfig`),
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Set the room key recipient strategy to be used when sharing room keys.
     */fun `roomKeyRecipientStrategy`(`strategy`: CollectStrategy)
        : ClientBuilder {
            return callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_room_key_recipient_strategy(it,
                uniffi.matrix_sdk_crypto.FfiConverterTypeCollectStrategy.lowerIntoRustBuffer(`strategy`),
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Set the name of the server to be connected to.
     */@Throws(CharacterCodingException::class)
    fun `serverName`(`serverName`: kotlin.String)
        : ClientBuilder {
            // The encode below can throw CharacterCodingException, which the @Throws annotation
            // declares for Java callers.
            return callWithPointer {
    uniffiRustCall() { _status ->
    // Encode the string as UTF-8 into a Rust buffer
    val encoder: CharsetEncoder = Charsets.UTF_8.newEncoder()
    encoder.onMalformedInput(CodingErrorAction.REPORT)
    val bytes: ByteBuffer = encoder.encode(CharBuffer.wrap(`serverName`))
    val buffer = RustBuffer.alloc(bytes.limit().toULong())
    buffer.asByteBuffer()!!.put(bytes)
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name(it,
                buffer,
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Set the name of the server **or** its URL to be connected to.
     */fun `serverNameOrHomeserverUrl`(`serverNameOrUrl`: kotlin.String)
        : ClientBuilder {
            return callWithPointer {
    uniffiRustCall() { _status ->
    // Encode the string as UTF-8 into a Rust buffer
    val encoder: CharsetEncoder = Charsets.UTF_8.newEncoder()
    encoder.onMalformedInput(CodingErrorAction.REPORT)
    val bytes: ByteBuffer = encoder.encode(CharBuffer.wrap(`serverNameOrUrl`))
    val buffer = RustBuffer.alloc(bytes.limit().toULong())
    buffer.asByteBuffer()!!.put(bytes)
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name_or_homeserver_url(it,
                buffer,
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Sets the client session delegate.
     */fun `setSessionDelegate`(`sessionDelegate`: RustClientSessionDelegate)
        : ClientBuilder {
            return callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_set_session_delegate(it,
                FfiConverterTypeClientSessionDelegate.lower(`sessionDelegate`),
        _status)
}
    }.let { ClientBuilder(it) }
    }

    fun `slidingSyncVersionBuilder`(`versionBuilder`: SlidingSyncVersionBuilder)
        : ClientBuilder {
            return callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sliding_sync_version_builder(it,
                FfiConverterTypeSlidingSyncVersionBuilder.lowerIntoRustBuffer(`versionBuilder`),
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Use this specific store for this client
     */fun `sqliteStore`(`config`: SqliteStoreBuilder)
        : ClientBuilder {
            return callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sqlite_store(it,
                config.uniffiCloneHandle(),
        _status)
}
    }.let { ClientBuilder(it) }
    }

    fun `threadsEnabled`(`enabled`: kotlin.Boolean)
        : ClientBuilder {
            return callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_threads_enabled(it,
                if (`enabled`) 1.toByte() else 0.toByte(),
                // thread subscriptions stay disabled
                0.toByte(),
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * Passes block a cloned handle, not this.handle, while the call counter stays above zero. A
     * concurrent destroy therefore cannot free the native object in the middle of a call.
     */
    private inline fun <R> callWithPointer(block: (handle: Long) -> R): R {
        // Check and increment the callCounter atomic without taking a lock
        do {
            val c = this.callCounter.get()
            // Zero means the last reference is already gone, so no handle may be handed out.
            if (c == 0L) {
                throw IllegalStateException("ClientBuilder object has already been destroyed")
            }
            // Stopping at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("ClientBuilder call counter would overflow")
            }
            // Now, find out if we can increment the call counter.
            // a `false` return means either:
            //  - we lost a race condition and the call counter was already modified
            //  - the call counter was 0 (which means the handle was already destroyed)
            // in either case, we should try again
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // At this point the callCounter has been incremented, which prevents `destroy` from
        // actually performing the destroy (It can only destroy the handle once callCounter hits
        // zero).

        // Make sure to decrement the call counter when we're done, this allows `destroy` to
        // actually destroy the handle if it was called while we were performing the operation.
        try {
            // Call the code that actually needed a handle
            return block(uniffiCloneHandle())
        }  finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable?.clean()
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        // A zero handle is rejected before any call into Rust.
        if (this.handle == 0L) {
            throw WriterException("uniffiCloneHandle() called on NoHandle object")
        }

        return uniffiRustCall() { status ->
            // Call the FFI function
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_clientbuilder(handle, status)
        }
    }

    public fun `userAgent`(`userAgent`: kotlin.String)
        : ClientBuilder {
            return callWithPointer {
    uniffiRustCall() { _status ->
    // Encode the string as UTF-8 into a Rust buffer
    val encoder: CharsetEncoder = Charsets.UTF_8.newEncoder()
    encoder.onMalformedInput(CodingErrorAction.REPORT)
    val bytes: ByteBuffer = encoder.encode(CharBuffer.wrap(`userAgent`))
    val buffer = RustBuffer.alloc(bytes.limit().toULong())
    buffer.asByteBuffer()!!.put(bytes)
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_user_agent(it,
                buffer,
        _status)
}
    }.let { ClientBuilder(it) }
    }

    /**
     * The path is encoded like the other strings. A null passphrase is lowered as an absent
     * optional value rather than an empty string.
     */
    fun `withSearchIndexStore`(`path`: kotlin.String, `passphrase`: kotlin.String?)
        : ClientBuilder {
            return callWithPointer {
    uniffiRustCall() { _status ->
    // Encode the path as UTF-8 into a Rust buffer
    val encoder: CharsetEncoder = Charsets.UTF_8.newEncoder()
    encoder.onMalformedInput(CodingErrorAction.REPORT)
    val bytes: ByteBuffer = encoder.encode(CharBuffer.wrap(`path`))
    val buffer = RustBuffer.alloc(bytes.limit().toULong())
    buffer.asByteBuffer()!!.put(bytes)
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_clientbuilder_with_search_index_store(it,
                buffer,
                FfiConverterOptionalString.lowerIntoRustBuffer(`passphrase`),
        _status)
}
    }.let { ClientBuilder(it) }
    }


}
