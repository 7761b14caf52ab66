package uniffi.wysiwyg_composer;

public final class Wysiwyg_composerKt {
    private Wysiwyg_composerKt() {
    }

    /** A new, empty composer model, under the handle the native library gives it. */
    public static ComposerModel newComposerModel() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long handle = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_func_new_composer_model(status);
        _access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        return new ComposerModel(handle);
    }

    /** Throws what a non-success status stands for: the handler's exception for an error, InternalException for a panic. */
    public static <E extends RuntimeException> void _access$uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> handler, UniffiRustCallStatus status) {
        if (status.code == 0) {
            return;
        }
        if (status.code == 1) {
            throw handler.lift(status.error_buf);
        }
        if (status.code == 2) {
            if (status.error_buf.len > 0) {
                throw new InternalException(FfiConverterString.lift(status.error_buf));
            }
            throw new InternalException("Rust panic");
        }
        throw new InternalException("Unknown rust call status: " + status.code);
    }

    /** The native library name, which the system property uniffi.component.<name>.libraryOverride can replace. */
    static String findLibraryName(String componentName) {
        String override = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        return override != null ? override : "uniffi_wysiwyg_composer";
    }
}
