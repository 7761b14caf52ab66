package uniffi.wysiwyg_composer;

/** What the editor's suggestion menu shows: nothing, until a pattern is typed. */
public abstract class MenuAction {
    public static final class None extends MenuAction {
        public static final None INSTANCE = new None();
    }
}
