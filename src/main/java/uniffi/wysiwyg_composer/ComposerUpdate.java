package uniffi.wysiwyg_composer;

/** What one edit of a ComposerModel returns: a native handle naming the update. */
public final class ComposerUpdate {
    private final long handle;

    public ComposerUpdate(long handle) {
        this.handle = handle;
    }
}
