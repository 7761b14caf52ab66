package uniffi.wysiwyg_composer;

/** MentionsState: user ids, room ids and room aliases (each i32 count + strings), then hasAtRoomMention (i8). */
public final class FfiConverterTypeMentionsState {
    public static final FfiConverterTypeMentionsState INSTANCE = new FfiConverterTypeMentionsState();

    public MentionsState lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.lift(value, buffer -> new MentionsState(
                FfiConverterString.readList(buffer),
                FfiConverterString.readList(buffer),
                FfiConverterString.readList(buffer),
                buffer.get() != 0));
    }
}
