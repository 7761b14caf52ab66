package uniffi.wysiwyg_composer;

/** Frees a native object by its handle; classId names its kind, and 0, a ComposerModel, is the only one. */
public final class ComposerModel$UniffiCleanAction implements Runnable {
    private final long handle;
    private final int classId;

    public ComposerModel$UniffiCleanAction(long handle, int classId) {
        this.handle = handle;
        this.classId = classId;
    }

    @Override
    public void run() {
        if (handle == 0L) {
            return;
        }
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_free_composermodel(handle, status);
        Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
    }
}
