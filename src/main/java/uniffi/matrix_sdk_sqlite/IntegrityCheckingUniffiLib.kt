package uniffi.matrix_sdk_sqlite

import com.sun.jna.Native

// Checks that the loaded native library speaks the same UniFFI contract version as these bindings.
internal object IntegrityCheckingUniffiLib {
    init {
        val componentName = "matrix_sdk_sqlite"
        // Load the UniFFI-compiled Rust library by name. We must do this before checking the
        // contract version!
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName(componentName))

        // Only contract version 30 is accepted. Any other value throws while this object
        // initializes, before any other native call.
        if (ffi_matrix_sdk_sqlite_uniffi_contract_version() != 30) {
            throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
        }
    }

    external fun ffi_matrix_sdk_sqlite_uniffi_contract_version(): Int
}
