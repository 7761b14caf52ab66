// Stand-in for Compose UI's popup layout: the parent's coordinates and the content size that placing the popup needs.
package androidx.compose.ui.window;

public final class PopupLayout {
    public Object parentLayoutCoordinates;
    public Object popupContentSize;

    /** A position can be worked out once both the parent's coordinates and the content size are known. */
    public static Boolean canCalculatePosition_delegate$lambda$0(PopupLayout layout) {
        return layout.parentLayoutCoordinates != null && layout.popupContentSize != null;
    }
}
