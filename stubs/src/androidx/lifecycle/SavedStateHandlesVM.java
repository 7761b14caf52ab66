// Stand-in for the lifecycle library's view model that keeps the saved-state handles of its owner, by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class SavedStateHandlesVM {
    public final LinkedHashMap<String, Object> handles = new LinkedHashMap<>();
}
