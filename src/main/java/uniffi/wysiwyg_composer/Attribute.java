package uniffi.wysiwyg_composer;

/** An extra HTML attribute of a link or mention. */
public record Attribute(String key, String value) {
}
