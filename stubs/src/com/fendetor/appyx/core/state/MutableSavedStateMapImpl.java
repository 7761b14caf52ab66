// Stand-in for the node framework's saved-state map: the map, locked once it is handed out.
package com.fendetor.appyx.core.state;

import java.util.HashMap;

public final class MutableSavedStateMapImpl {
    public final HashMap map = new HashMap();
    public boolean lock;
}
