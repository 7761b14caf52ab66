/*
 * Declares the native ruma_events entry points as external functions, which JNA binds when the
 * object is first initialized. Every function takes a UniffiRustCallStatus as an out-parameter for
 * the status of the call. Event-type values cross the boundary as RustBuffer.ByValue structs, and
 * the privatestring object crosses as a Long handle. ffi_ruma_events_rustbuffer_alloc and
 * ffi_ruma_events_rustbuffer_free manage the native memory behind those buffers.
 */
package uniffi.ruma_events

import com.sun.jna.Native

// Native functions of the ruma_events library, bound through JNA direct mapping.
internal object UniffiLib {
    /**
     * This is built only on first access, by UniffiCleaner.create, and that one instance is then
     * shared by every later reader.
     */
    internal val CLEANER: UniffiCleaner by lazy {
        UniffiCleaner.create()
    }
    init {
        Native.register(UniffiLib::class.java, findLibraryName("ruma_events"))
    }
        external fun uniffi_ruma_events_fn_clone_privatestring(`handle`: Long,uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_ruma_events_fn_free_privatestring(`handle`: Long,uniffi_out_err: UniffiRustCallStatus
    ): Unit
    
    /**
     * Each display function returns a new RustBuffer.ByValue that the caller owns and must release
     * through ffi_ruma_events_rustbuffer_free.
     */
    external fun uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_display(`ptr`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    /**
     * The eq_eq functions return a Byte rather than a Boolean, because UniFFI lowers a boolean to
     * one byte, with zero meaning false.
     */
    external fun uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_eq_eq(`ptr`: RustBuffer.ByValue,`other`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_ruma_events_fn_method_messagelikeeventtype_uniffi_trait_hash(`ptr`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_display(`ptr`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_eq_eq(`ptr`: RustBuffer.ByValue,`other`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_ruma_events_fn_method_stateeventtype_uniffi_trait_hash(`ptr`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_display(`ptr`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_eq_eq(`ptr`: RustBuffer.ByValue,`other`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus
    ): Byte
    
    external fun uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_hash(`ptr`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus
    ): Long
    
    external fun ffi_ruma_events_rustbuffer_alloc(`size`: Long,uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    
    external fun ffi_ruma_events_rustbuffer_free(`buf`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus
    ): Unit
}
