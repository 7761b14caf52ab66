/*
 * Loads the ruma_events native library when this object is first initialized. It then rejects the
 * library unless its contract version is 30 and the checksum of each of the seven event-type
 * parsing functions matches the value these bindings expect. The checks run in the order written
 * and stop at the first mismatch, which throws a RuntimeException. Because the throw happens
 * during object initialization, the JVM reports the object as unusable on later accesses.
 */
package uniffi.ruma_events

import com.sun.jna.Native

// Checks that the loaded native library matches the contract version and API checksums of these bindings.
internal object IntegrityCheckingUniffiLib {
    init {
        val componentName = "ruma_events"
        // Load the UniFFI-compiled Rust library by name. We must do this before checking the
        // contract version!
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName(componentName))

        // The version check comes before the checksums, so a library built against a different
        // contract fails with the version message rather than a checksum one.
        if (ffi_ruma_events_uniffi_contract_version() != 30) {
            throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
        }
        // Only the low 16 bits of the returned value are compared: a returned 0x1CA62 masks to
        // 0xCA62, which is 51810, and so passes.
        if ((uniffi_ruma_events_checksum_func_ephemeral_room_event_type_from_string() and 0xffff) != 51810) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if ((uniffi_ruma_events_checksum_func_global_account_data_event_type_from_string() and 0xffff) != 52367) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if ((uniffi_ruma_events_checksum_func_message_like_event_type_from_string() and 0xffff) != 24196) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if ((uniffi_ruma_events_checksum_func_room_account_data_event_type_from_string() and 0xffff) != 53674) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if ((uniffi_ruma_events_checksum_func_state_event_type_from_string() and 0xffff) != 63281) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if ((uniffi_ruma_events_checksum_func_timeline_event_type_from_string() and 0xffff) != 30144) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if ((uniffi_ruma_events_checksum_func_to_device_event_type_from_string() and 0xffff) != 26044) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
    }

    /**
     * The Native.register call in init binds each of these declarations to the native symbol of
     * the same name; each one takes no arguments.
     */
    external fun ffi_ruma_events_uniffi_contract_version(): Int
    external fun uniffi_ruma_events_checksum_func_ephemeral_room_event_type_from_string(): Int
    external fun uniffi_ruma_events_checksum_func_global_account_data_event_type_from_string(): Int
    external fun uniffi_ruma_events_checksum_func_message_like_event_type_from_string(): Int
    external fun uniffi_ruma_events_checksum_func_room_account_data_event_type_from_string(): Int
    external fun uniffi_ruma_events_checksum_func_state_event_type_from_string(): Int
    external fun uniffi_ruma_events_checksum_func_timeline_event_type_from_string(): Int
    external fun uniffi_ruma_events_checksum_func_to_device_event_type_from_string(): Int
}
