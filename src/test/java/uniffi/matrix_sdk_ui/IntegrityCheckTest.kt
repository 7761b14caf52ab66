/*
 * Loads IntegrityCheckingUniffiLib classes, whose static initialisation checks the native
 * library's contract. It then points matrix_sdk_ui at another library through the override
 * property and checks that initialisation fails with the contract-mismatch message.
 */
package uniffi.matrix_sdk_ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class IntegrityCheckTest {
    /**
     * Passing true runs the static initialiser, so a failed check surfaces as
     * ExceptionInInitializerError.
     */
    private fun load(name: String) = Class.forName(name, true, javaClass.classLoader)

    @Test
    fun componentsLoadAgainstTheirContract() {
        load("uniffi.matrix_sdk_crypto.IntegrityCheckingUniffiLib")
        load("uniffi.matrix_sdk_contentscanner.IntegrityCheckingUniffiLib")
        load("uniffi.ruma_events.IntegrityCheckingUniffiLib")
    }

    @Test
    fun anOlderContractIsRefused() {
        System.setProperty("uniffi.component.matrix_sdk_ui.libraryOverride", "matrix_sdk_ffi_v29")
        try {
            val error = assertThrows(ExceptionInInitializerError::class.java) { load("uniffi.matrix_sdk_ui.IntegrityCheckingUniffiLib") }
            assertEquals("UniFFI contract version mismatch: try cleaning and rebuilding your project", error.cause!!.message)
        } finally {
            // Clearing in finally keeps the override from reaching other tests in the same JVM.
            System.clearProperty("uniffi.component.matrix_sdk_ui.libraryOverride")
        }
    }
}
