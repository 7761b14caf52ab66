package uniffi.wysiwyg_composer;

import java.util.Objects;

/** What a link action does at the selection: create a link with its own text, link the selected text, or edit the link there. */
public abstract class LinkAction {
    public static final class CreateWithText extends LinkAction {
        public static final CreateWithText INSTANCE = new CreateWithText();
    }

    public static final class Create extends LinkAction {
        public static final Create INSTANCE = new Create();
    }

    public static final class Edit extends LinkAction {
        public final String url;

        public Edit(String url) {
            this.url = url;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Edit && Objects.equals(url, ((Edit) other).url);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(url);
        }

        @Override
        public String toString() {
            return "Edit(url=" + url + ")";
        }
    }
}
