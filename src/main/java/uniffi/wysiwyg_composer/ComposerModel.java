/*
 * Wraps a native composer model reached through a long handle, and exposes its editing and query
 * operations as Java methods that forward to UniffiLib.INSTANCE. Every operation reserves a slot
 * in the shared callCounter, clones the handle through uniffiCloneHandle, makes one native call
 * and checks the UniffiRustCallStatus it filled. It then gives the slot back in a finally block
 * and only after that converts the result. destroy and close give up the owning slot once, guarded
 * by wasDestroyed, and whichever release brings callCounter to zero runs cleanable.clean().
 * Results come back as ComposerUpdate objects built from a long, as strings decoded from UTF-8
 * buffers, or as values lifted by the FfiConverter types.
 */
package uniffi.wysiwyg_composer;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.EmptyList;
import kotlin.text.Charsets;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

/**
 * All lifetime state sits in atomic fields and close is the only synchronized member, so
 * concurrent calls on one instance coordinate through compare-and-set on callCounter rather than
 * through a lock. try-with-resources ends in close, which calls destroy.
 */
public final class ComposerModel implements AutoCloseable, ComposerModelInterface {
    /**
     * Native handle given to the constructor and never reassigned. A value of 0 makes
     * uniffiCloneHandle throw InternalException, and every operation clones first, so on such an
     * object each operation fails before any native method runs.
     */
    private final long handle;
    // Starts at 1 for the owning reference; the native object is freed once it drops to 0.
    private final AtomicLong callCounter;
    /**
     * Flips from false to true at most once, inside destroy. It stops a second destroy or close
     * from decrementing callCounter again, which would take away a slot that an in-flight call
     * still holds and could reach zero while that call is using the native object.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Token returned when the constructor registers with the library cleaner. This class calls
     * clean() on it only when a decrement of callCounter returns exactly zero, either in destroy
     * or in the finally block of an operation.
     */
    private final UniffiCleaner$Cleanable cleanable;

    /**
     * Leaves callCounter at 1 and wasDestroyed false, then registers this object with UniffiLib's
     * cleaner together with a ComposerModel$UniffiCleanAction built from the handle and 0. The
     * resulting cleanable is the single release point shared by destroy and by the finally block
     * of every operation.
     */
    public ComposerModel(long handle) {
        this.handle = handle;
        this.callCounter = new AtomicLong(1L);
        this.wasDestroyed = new AtomicBoolean(false);
        this.cleanable = UniffiLib.getCLEANER$library().register(this, new ComposerModel$UniffiCleanAction(handle, 0));
    }

    /**
     * Releases the owning slot. The compareAndSet lets only the first caller through, so repeated
     * calls leave the count alone. With no operation running the count goes from 1 to 0 and
     * clean() runs here. With two calls in flight it goes from 3 to 2, and the last of those calls
     * to finish reaches 0 in its finally block and does the clean-up instead.
     */
    public final void destroy() {
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner$Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    /**
     * Asks the native library for a second handle to the same model. Each operation passes this
     * clone, not this.handle, to its native method. A handle of 0 throws InternalException before
     * any native call is made.
     */
    public final long uniffiCloneHandle() {
        long handle = this.handle;
        if (handle == 0L) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long cloned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_clone_composermodel(handle, status);
        // The status filled by the clone call is checked with UniffiNullRustCallStatusErrorHandler
        // before the cloned value reaches any caller. That is the same handler every operation
        // uses except setContentFromHtml and setContentFromMarkdown.
        Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        return cloned;
    }

    /**
     * Returns the native model's map of action states, converted by
     * FfiConverterMapTypeComposerActionTypeActionState. Its guard loop, clone, call, check and
     * release steps are repeated almost line for line by every operation below, so the step
     * comments here hold for those methods too.
     */
    public final Map<ComposerAction, ActionState> actionStates() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        // Retries until it either reserves a call slot or sees that the model is gone. A failed
        // compareAndSet only means another thread changed the count between get and set, so the
        // loop reads the count again instead of giving up.
        while (true) {
            long count = callCounter.get();
            // Zero means the owning slot has been released and the last holder has called clean(),
            // so no native call may start. Control leaves the loop and reaches the destroyed
            // message at the end of the method.
            if (count == 0L) {
                break;
            }
            // Guards the increment below. At Long.MAX_VALUE, count + 1 would wrap to
            // Long.MIN_VALUE and the counter would never come back to zero correctly, so the
            // overflow message is handed off and null is returned without touching the count.
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            // On success this call holds one extra slot. For example, count 1 becomes 2, so a
            // concurrent destroy can only lower it to 1, and the native object stays alive until
            // this call's finally block runs.
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue returned;
                try {
                    // The clone is taken inside the try, so if uniffiCloneHandle throws, the
                    // finally block still gives back the slot reserved just above, and the counter
                    // does not stay raised for ever.
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_action_states(clonedHandle, status);
                    // Checks the status before returned is used. Any exception raised by the check
                    // still passes through the finally block, so a failing native call cannot leak
                    // a slot.
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    // Gives back this call's slot. If destroy ran while the call was in progress,
                    // this decrement is the one that reaches 0, and this thread performs the
                    // clean-up that destroy skipped.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                // Lifting happens after the slot has been released. The conversion works only on
                // the returned buffer, and any exception it throws leaves the counter already
                // balanced.
                return FfiConverterMapTypeComposerActionTypeActionState.INSTANCE.lift(returned);
            }
        }
        // Reached only by breaking out of the loop on a zero count. The message is handed off and
        // null is returned, the same ending every operation below uses for a destroyed model.
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Forwards a backspace to the native model and wraps the long it returns in a new
     * ComposerUpdate. Nothing crosses the boundary besides the cloned handle and the status
     * object.
     */
    public final ComposerUpdate backspace() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_backspace(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                // The ComposerUpdate is built after the finally block. By the time the caller
                // receives it, this call's slot in callCounter has already been given back.
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Same reserve, clone, call, check and release sequence as backspace, aimed at the bold entry
     * point. It returns a ComposerUpdate that wraps the returned long.
     */
    public final ComposerUpdate bold() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            // As in every operation here, hitting the overflow guard returns null and leaves the
            // count unchanged, so later calls still see a consistent value.
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_bold(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Calls the code_block entry point with only the cloned handle and status. Like the other
     * no-argument operations, it turns the returned long into a ComposerUpdate once the slot is
     * released.
     */
    public final ComposerUpdate codeBlock() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_code_block(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Native delete with no range arguments. Compare deleteIn_feOb9K0 below, which sends explicit
     * start and end values through the same guarded call pattern.
     */
    public final ComposerUpdate delete() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_delete(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Passes start and end to the native delete_in call exactly as given. This wrapper makes no
     * range or ordering check, so a start larger than end, or values past the content, reach the
     * native side unchanged.
     */
    public final ComposerUpdate deleteIn_feOb9K0(int start, int end) {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The two ints sit between the cloned handle and the status in the argument
                    // list, in the same order as the Java parameters, start first and end second.
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_delete_in(clonedHandle, start, end, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Sends an enter to the native model through the shared guarded sequence and returns the
     * resulting ComposerUpdate.
     */
    public final ComposerUpdate enter() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_enter(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Returns the content as a String. The native call yields a RustBuffer, and after the slot is
     * released its bytes are copied into a byte array and decoded as UTF-8.
     */
    public final String getContentAsHtml() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_get_content_as_html(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                // The free sits in its own finally block, so the RustBuffer is released once
                // whether the copy and decode succeed or throw. If the native call itself failed,
                // returned was never assigned and this block is not reached.
                try {
                    // The array is sized from the buffer's len narrowed to int, and
                    // get(tmpByteArray) copies that many bytes from the buffer's current position.
                    // A 5-byte buffer fills a 5-byte array; a length of 0 yields an empty string.
                    byte[] tmpByteArray = new byte[(int) returned.len];
                    ByteBuffer byteBuffer = returned.asByteBuffer();
                    byteBuffer.get(tmpByteArray);
                    return new String(tmpByteArray, Charsets.UTF_8);
                } finally {
                    RustBuffer$Companion.free$library(returned);
                }
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Markdown counterpart of getContentAsHtml. It reserves a slot, calls, checks and releases,
     * then copies the bytes, decodes them as UTF-8 and frees the buffer in a finally block.
     */
    public final String getContentAsMarkdown() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_get_content_as_markdown(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                try {
                    byte[] tmpByteArray = new byte[(int) returned.len];
                    ByteBuffer byteBuffer = returned.asByteBuffer();
                    byteBuffer.get(tmpByteArray);
                    return new String(tmpByteArray, Charsets.UTF_8);
                } finally {
                    RustBuffer$Companion.free$library(returned);
                }
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Reads the message_html form of the content. Apart from the entry point, the copy, decode and
     * free steps match getContentAsHtml.
     */
    public final String getContentAsMessageHtml() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_get_content_as_message_html(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                try {
                    byte[] tmpByteArray = new byte[(int) returned.len];
                    ByteBuffer byteBuffer = returned.asByteBuffer();
                    byteBuffer.get(tmpByteArray);
                    return new String(tmpByteArray, Charsets.UTF_8);
                } finally {
                    RustBuffer$Companion.free$library(returned);
                }
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Reads the message_markdown form and decodes it the same way. The buffer free also runs if
     * new String throws, so no buffer is left behind.
     */
    public final String getContentAsMessageMarkdown() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_get_content_as_message_markdown(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                try {
                    byte[] tmpByteArray = new byte[(int) returned.len];
                    ByteBuffer byteBuffer = returned.asByteBuffer();
                    byteBuffer.get(tmpByteArray);
                    return new String(tmpByteArray, Charsets.UTF_8);
                } finally {
                    RustBuffer$Companion.free$library(returned);
                }
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Plain-text counterpart of the string getters above. It shares their copy, UTF-8 decode and
     * free sequence after the guarded native call.
     */
    public final String getContentAsPlainText() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_get_content_as_plain_text(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                try {
                    byte[] tmpByteArray = new byte[(int) returned.len];
                    ByteBuffer byteBuffer = returned.asByteBuffer();
                    byteBuffer.get(tmpByteArray);
                    return new String(tmpByteArray, Charsets.UTF_8);
                } finally {
                    RustBuffer$Companion.free$library(returned);
                }
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Fetches the link action as a RustBuffer and lifts it with FfiConverterTypeLinkAction once
     * the slot is released. The returned LinkAction is whatever that converter builds from the
     * buffer's bytes.
     */
    public final LinkAction getLinkAction() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_get_link_action(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return FfiConverterTypeLinkAction.INSTANCE.lift(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Same pattern as getLinkAction. The returned buffer is lifted with
     * FfiConverterTypeMentionsState after the counter has been decremented.
     */
    public final MentionsState getMentionsState() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_get_mentions_state(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return FfiConverterTypeMentionsState.INSTANCE.lift(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Calls the native indent entry point through the shared guard and wraps the returned long in
     * a ComposerUpdate.
     */
    public final ComposerUpdate indent() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_indent(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Calls the native inline_code entry point with only the handle and status, and returns a
     * ComposerUpdate.
     */
    public final ComposerUpdate inlineCode() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_inline_code(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * suggestion is lowered into a RustBuffer by FfiConverterTypeSuggestionPattern inside the try,
     * after the clone. If lowering throws, the finally block still releases the reserved slot.
     */
    public final ComposerUpdate insertAtRoomMentionAtSuggestion(SuggestionPattern suggestion) {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_insert_at_room_mention_at_suggestion(clonedHandle, FfiConverterTypeSuggestionPattern.INSTANCE.lowerIntoRustBuffer(suggestion), status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * The attribute sequence sent is always EmptyList.INSTANCE, set before the loop. url and text
     * go through FfiConverterString.lower, and suggestion and attributes are lowered by their
     * converters. All four are built while the slot is held.
     */
    public final ComposerUpdate insertMentionAtSuggestion(String url, String text, SuggestionPattern suggestion) {
        EmptyList attributes = EmptyList.INSTANCE;
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Native argument order is handle, url, text, suggestion, attributes, status.
                    // url and text are both Strings, so swapping them here would still compile but
                    // would send each to the other's parameter.
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_insert_mention_at_suggestion(clonedHandle, FfiConverterString.lower(url), FfiConverterString.lower(text), FfiConverterTypeSuggestionPattern.INSTANCE.lowerIntoRustBuffer(suggestion), FfiConverterSequenceTypeAttribute.INSTANCE.lowerIntoRustBuffer(attributes), status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Calls the native italic entry point with no extra arguments and returns the resulting
     * ComposerUpdate.
     */
    public final ComposerUpdate italic() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_italic(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Calls the native ordered_list entry point through the guarded sequence and wraps the result
     * in a ComposerUpdate.
     */
    public final ComposerUpdate orderedList() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_ordered_list(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Calls the native quote entry point, with the same slot handling and ComposerUpdate result as
     * the other no-argument operations.
     */
    public final ComposerUpdate quote() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_quote(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Calls the native redo entry point; like undo further down, it sends nothing but the cloned
     * handle and status.
     */
    public final ComposerUpdate redo() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_redo(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Calls the native remove_links entry point and returns a ComposerUpdate once the slot has
     * been given back.
     */
    public final ComposerUpdate removeLinks() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_remove_links(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Encodes newText itself instead of using FfiConverterString. A fresh UTF-8 encoder is set to
     * REPORT malformed input, so an unpaired surrogate makes encode throw CharacterCodingException
     * instead of being replaced. A null newText fails at CharBuffer.wrap with
     * NullPointerException. Both happen inside the try, so the slot is still returned.
     */
    public final ComposerUpdate replaceText(String newText) throws CharacterCodingException {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                    encoder.onMalformedInput(CodingErrorAction.REPORT);
                    ByteBuffer encoded = encoder.encode(CharBuffer.wrap(newText));
                    // The RustBuffer is allocated with exactly encoded.limit() bytes, for example
                    // 3 for "abc" or 2 for "é". put then copies the encoded bytes into it before
                    // the buffer is handed to the native call.
                    RustBuffer.ByValue rustBuffer = RustBuffer$Companion.alloc_VKZWuLQ$library(encoded.limit());
                    rustBuffer.asByteBuffer().put(encoded);
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_replace_text(clonedHandle, rustBuffer, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Encodes newText the same way as replaceText. The native call receives the buffer before
     * start and end, whereas in the Java parameter list start and end come first.
     */
    public final ComposerUpdate replaceTextIn_BltQuoY(int start, int end, String newText) throws CharacterCodingException {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                    encoder.onMalformedInput(CodingErrorAction.REPORT);
                    ByteBuffer encoded = encoder.encode(CharBuffer.wrap(newText));
                    RustBuffer.ByValue rustBuffer = RustBuffer$Companion.alloc_VKZWuLQ$library(encoded.limit());
                    rustBuffer.asByteBuffer().put(encoded);
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_replace_text_in(clonedHandle, rustBuffer, start, end, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Like replaceText with a lowered suggestion added. The call also passes a constant byte 1 as
     * its fourth argument, so callers of this method cannot vary that value.
     */
    public final ComposerUpdate replaceTextSuggestion(String newText, SuggestionPattern suggestion) throws CharacterCodingException {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                    encoder.onMalformedInput(CodingErrorAction.REPORT);
                    ByteBuffer encoded = encoder.encode(CharBuffer.wrap(newText));
                    RustBuffer.ByValue rustBuffer = RustBuffer$Companion.alloc_VKZWuLQ$library(encoded.limit());
                    rustBuffer.asByteBuffer().put(encoded);
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_replace_text_suggestion(clonedHandle, rustBuffer, FfiConverterTypeSuggestionPattern.INSTANCE.lowerIntoRustBuffer(suggestion), (byte) 1, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Passes both ints straight to the native select call. Nothing here converts between index
     * units or checks their order, so the values arrive exactly as the caller supplied them.
     */
    public final ComposerUpdate select_feOb9K0(int startUtf16Codeunit, int endUtf16Codeunit) {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_select(clonedHandle, startUtf16Codeunit, endUtf16Codeunit, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * One of the two operations whose status is checked with DomCreationException.ErrorHandler
     * instead of the null handler, so an error status from this call is interpreted by that
     * handler. html is encoded with the same REPORT-on-malformed UTF-8 path as replaceText.
     */
    public final ComposerUpdate setContentFromHtml(String html) throws CharacterCodingException {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    DomCreationException$ErrorHandler handler = DomCreationException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                    encoder.onMalformedInput(CodingErrorAction.REPORT);
                    ByteBuffer encoded = encoder.encode(CharBuffer.wrap(html));
                    RustBuffer.ByValue rustBuffer = RustBuffer$Companion.alloc_VKZWuLQ$library(encoded.limit());
                    rustBuffer.asByteBuffer().put(encoded);
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_set_content_from_html(clonedHandle, rustBuffer, status);
                    // Uses the handler captured at the top of the try; the encoding and the native
                    // call in between leave it unchanged.
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Markdown counterpart of setContentFromHtml. It shares that method's choice of
     * DomCreationException.ErrorHandler and its explicit UTF-8 encoding of the input string.
     */
    public final ComposerUpdate setContentFromMarkdown(String markdown) throws CharacterCodingException {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    DomCreationException$ErrorHandler handler = DomCreationException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                    encoder.onMalformedInput(CodingErrorAction.REPORT);
                    ByteBuffer encoded = encoder.encode(CharBuffer.wrap(markdown));
                    RustBuffer.ByValue rustBuffer = RustBuffer$Companion.alloc_VKZWuLQ$library(encoded.limit());
                    rustBuffer.asByteBuffer().put(encoded);
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_set_content_from_markdown(clonedHandle, rustBuffer, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Encodes its string argument with the explicit UTF-8 encoder and sends it with an empty
     * attribute sequence. The status is checked with the null handler.
     */
    public final ComposerUpdate setLink(String newText) throws CharacterCodingException {
        EmptyList attributes = EmptyList.INSTANCE;
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                    encoder.onMalformedInput(CodingErrorAction.REPORT);
                    ByteBuffer encoded = encoder.encode(CharBuffer.wrap(newText));
                    RustBuffer.ByValue rustBuffer = RustBuffer$Companion.alloc_VKZWuLQ$library(encoded.limit());
                    rustBuffer.asByteBuffer().put(encoded);
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_set_link(clonedHandle, rustBuffer, FfiConverterSequenceTypeAttribute.INSTANCE.lowerIntoRustBuffer(attributes), status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Unlike setLink, both strings are lowered with FfiConverterString.lower instead of the
     * explicit encoder, and the method declares no CharacterCodingException. The attribute
     * sequence is again EmptyList.INSTANCE.
     */
    public final ComposerUpdate setLinkWithText(String newText, String text) {
        EmptyList attributes = EmptyList.INSTANCE;
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // newText is sent first and text second, matching the Java parameter order,
                    // followed by the empty attribute buffer and the status.
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_set_link_with_text(clonedHandle, FfiConverterString.lower(newText), FfiConverterString.lower(text), FfiConverterSequenceTypeAttribute.INSTANCE.lowerIntoRustBuffer(attributes), status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Calls the native strike_through entry point through the guarded sequence and returns a
     * ComposerUpdate.
     */
    public final ComposerUpdate strikeThrough() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_strike_through(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Calls the native underline entry point, with the same counter handling and result type as
     * bold and italic.
     */
    public final ComposerUpdate underline() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_underline(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Calls the native undo entry point with only the cloned handle and status, returning a
     * ComposerUpdate.
     */
    public final ComposerUpdate undo() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_undo(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Calls the native unindent entry point, the no-argument companion to indent above.
     */
    public final ComposerUpdate unindent() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_unindent(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * Calls the native unordered_list entry point and wraps the returned long once the slot has
     * been released.
     */
    public final ComposerUpdate unorderedList() {
        UniffiCleaner$Cleanable cleanable = this.cleanable;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                long returned;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    returned = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_method_composermodel_unordered_list(clonedHandle, status);
                    Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return new ComposerUpdate(returned);
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("ComposerModel object has already been destroyed");
        return null;
    }

    /**
     * synchronized only orders concurrent close calls on this instance. destroy's compareAndSet
     * already lets a single release through, so a second close does nothing, and operations on
     * other threads are not blocked because they take no lock.
     */
    @Override // java.lang.AutoCloseable
    public final synchronized void close() {
        destroy();
    }
}
