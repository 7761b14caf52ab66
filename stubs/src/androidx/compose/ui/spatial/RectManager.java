// Stand-in for Compose UI's rect manager: the pending dispatch token and the on-positioned callbacks it dispatches.
package androidx.compose.ui.spatial;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class RectManager {
    public Object dispatchToken;
    public final ArrayList<Function0> callbacks = new ArrayList<>();

    public final void dispatchCallbacks() {
        for (Function0 callback : this.callbacks) {
            callback.invoke();
        }
    }
}
