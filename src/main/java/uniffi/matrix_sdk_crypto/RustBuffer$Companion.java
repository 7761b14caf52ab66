/*
 * Frees a crypto-component buffer natively. The native free fills a fresh call status, and that
 * status is checked at once, so a reported failure reaches the caller.
 */
package uniffi.matrix_sdk_crypto;

public final class RustBuffer$Companion {
    public static void free$sdk_android_release(RustBuffer.ByValue buffer) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.ffi_matrix_sdk_crypto_rustbuffer_free(buffer, status);
        Matrix_sdk_cryptoKt._access$uniffiCheckCallStatus(status);
    }
}
