// Stand-in for an optimizer outline placed under coil's name: the index of the back stack's active element.
package coil3.util;

import com.fendetor.appyx.core.navigation.NavElement;
import com.fendetor.appyx.navmodel.backstack.BackStack$State;
import java.util.List;

public final class DrawableUtils {
    private DrawableUtils() {}

    /** The index of the last element whose target state is ACTIVE, or -1. */
    public static int getActiveIndex(List elements) {
        for (int i = elements.size() - 1; i >= 0; i--) {
            if (((NavElement) elements.get(i)).targetState == BackStack$State.ACTIVE) return i;
        }
        return -1;
    }
}
