/*
 * Binds the composer library's native functions to Java methods and provides the single instance
 * that callers use. Registration happens once in the static initializer, so the library loads the
 * first time the class is used. Every function takes a UniffiRustCallStatus that the native side
 * fills in, and the caller checks it with _access$uniffiCheckCallStatus before trusting the
 * result. Model functions take the long handle that new_composer_model returns. Content readers
 * return a RustBuffer.ByValue, and RustBuffer$Companion allocates and frees buffers through the
 * ffi functions at the end.
 */
package uniffi.wysiwyg_composer;

import com.sun.jna.Native;

/** The native functions of the rich-text composer library, bound by JNA direct mapping. */
public final class UniffiLib {
    /**
     * Field initializers run before the static block, but the constructor makes no native call, so
     * creating INSTANCE before registration is harmless.
     */
    public static final UniffiLib INSTANCE = new UniffiLib();
    /**
     * The library shares one cleaner, reached through getCLEANER$library, so clean actions for all
     * registered objects run on that one Cleaner's thread.
     */
    private static final UniffiCleaner CLEANER = new UniffiCleaner();

    static {
        // With the component name "wysiwyg_composer", findLibraryName reads the property
        // uniffi.component.wysiwyg_composer.libraryOverride and falls back to
        // "uniffi_wysiwyg_composer". If JNA cannot load that library, class initialization fails
        // and none of these methods can be called.
        Native.register(UniffiLib.class, Wysiwyg_composerKt.findLibraryName("wysiwyg_composer"));
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private UniffiLib() {
    }

    public static UniffiCleaner getCLEANER$library() {
        return CLEANER;
    }

    /**
     * Returns the handle that the model methods below take as their first argument;
     * newComposerModel wraps it in a ComposerModel.
     */
    public native long uniffi_uniffi_wysiwyg_composer_fn_func_new_composer_model(UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_clone_composermodel(long handle, UniffiRustCallStatus status);

    public native void uniffi_uniffi_wysiwyg_composer_fn_free_composermodel(long handle, UniffiRustCallStatus status);

    public native RustBuffer.ByValue uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_action_states(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_backspace(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_bold(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_code_block(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_delete(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_delete_in(long handle, int start, int end, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_enter(long handle, UniffiRustCallStatus status);

    public native RustBuffer.ByValue uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_get_content_as_html(long handle, UniffiRustCallStatus status);

    public native RustBuffer.ByValue uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_get_content_as_markdown(long handle, UniffiRustCallStatus status);

    public native RustBuffer.ByValue uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_get_content_as_message_html(long handle, UniffiRustCallStatus status);

    public native RustBuffer.ByValue uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_get_content_as_message_markdown(long handle, UniffiRustCallStatus status);

    public native RustBuffer.ByValue uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_get_content_as_plain_text(long handle, UniffiRustCallStatus status);

    public native RustBuffer.ByValue uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_get_link_action(long handle, UniffiRustCallStatus status);

    public native RustBuffer.ByValue uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_get_mentions_state(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_indent(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_inline_code(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_insert_at_room_mention_at_suggestion(long handle, RustBuffer.ByValue suggestion, UniffiRustCallStatus status);

    /**
     * Each RustBuffer.ByValue argument crosses by value, so JNA copies its capacity, len and data
     * fields into the call instead of passing a pointer to the Java struct.
     */
    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_insert_mention_at_suggestion(long handle, RustBuffer.ByValue url, RustBuffer.ByValue text, RustBuffer.ByValue suggestion, RustBuffer.ByValue attributes, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_italic(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_ordered_list(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_quote(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_redo(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_remove_links(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_replace_text(long handle, RustBuffer.ByValue newText, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_replace_text_in(long handle, RustBuffer.ByValue newText, int start, int end, UniffiRustCallStatus status);

    /**
     * appendSpace crosses as a byte rather than a Java boolean, so callers must turn their flag
     * into a byte.
     */
    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_replace_text_suggestion(long handle, RustBuffer.ByValue newText, RustBuffer.ByValue suggestion, byte appendSpace, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_select(long handle, int start, int end, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_set_content_from_html(long handle, RustBuffer.ByValue html, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_set_content_from_markdown(long handle, RustBuffer.ByValue markdown, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_set_link(long handle, RustBuffer.ByValue url, RustBuffer.ByValue attributes, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_set_link_with_text(long handle, RustBuffer.ByValue url, RustBuffer.ByValue text, RustBuffer.ByValue attributes, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_strike_through(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_underline(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_undo(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_unindent(long handle, UniffiRustCallStatus status);

    public native long uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_unordered_list(long handle, UniffiRustCallStatus status);

    /**
     * RustBuffer$Companion.alloc calls this and treats null data in the result as a failure, even
     * when the status reports success.
     */
    public native RustBuffer.ByValue ffi_uniffi_wysiwyg_composer_rustbuffer_alloc(long size, UniffiRustCallStatus status);

    /**
     * UniffiNullRustCallStatusErrorHandler also calls this to release the error buffer of an
     * unexpected error status before it builds its exception.
     */
    public native void ffi_uniffi_wysiwyg_composer_rustbuffer_free(RustBuffer.ByValue buffer, UniffiRustCallStatus status);
}
