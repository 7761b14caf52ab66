/*
 * Reads a LinkAction from a returned RustBuffer; tags 1 and 2 give the shared singletons, and tag
 * 3 builds a new Edit from the url that follows.
 */
package uniffi.wysiwyg_composer;

/** LinkAction: i32 tag, 1 CreateWithText, 2 Create, 3 Edit followed by its url (string). */
public final class FfiConverterTypeLinkAction {
    public static final FfiConverterTypeLinkAction INSTANCE = new FfiConverterTypeLinkAction();

    public LinkAction lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.lift(value, buffer -> {
            int tag = buffer.getInt();
            switch (tag) {
                case 1:
                    return LinkAction.CreateWithText.INSTANCE;
                case 2:
                    return LinkAction.Create.INSTANCE;
                case 3:
                    // The url is length-prefixed because it sits after the tag in the same buffer.
                    return new LinkAction.Edit(FfiConverterString.read(buffer));
                default:
                    // Any tag outside 1 to 3 fails here; a valid tag followed by extra bytes fails
                    // later in the junk check.
                    throw new RuntimeException("invalid enum value, something is very wrong!! " + tag);
            }
        });
    }
}
