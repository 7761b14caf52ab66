// Stand-in for Compose UI's popup layout: the view a popup shows in its own window, with the parent's coordinates and the content size that placing it needs.
package androidx.compose.ui.window;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;

public final class PopupLayout extends View {
    public Object parentLayoutCoordinates;
    public Object popupContentSize;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    public Function0<?> onDismissRequest;
    public PopupProperties properties;
    public String testTag;

    public PopupLayout(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** A position can be worked out once both the parent's coordinates and the content size are known. */
    public static Boolean canCalculatePosition_delegate$lambda$0(PopupLayout layout) {
        return layout.parentLayoutCoordinates != null && layout.popupContentSize != null;
    }

    /** Takes the popup's callbacks and properties; a focusable popup's window takes focus and input. */
    public void updateParameters(Function0<?> onDismissRequest, PopupProperties properties, String testTag, LayoutDirection layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.testTag = testTag;
        setLayoutDirection(layoutDirection == LayoutDirection.Rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        if (properties.getFocusable()) {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        if (isAttachedToWindow()) {
            windowManager.updateViewLayout(this, params);
        }
    }

    /** Takes the popup's window away. */
    public void dismiss() {
        windowManager.removeViewImmediate(this);
    }
}
