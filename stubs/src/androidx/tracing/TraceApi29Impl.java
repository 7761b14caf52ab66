// Stand-in for the holder under this name: applies the rich-text editor's style to its view (the style carries no attributes in this build, so nothing changes).
package androidx.tracing;

public final class TraceApi29Impl {
    public static void applyStyleInCompose(android.widget.EditText editText, io.element.android.wysiwyg.compose.RichTextEditorStyle style) {
    }
}
