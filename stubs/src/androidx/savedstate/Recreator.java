// Stand-in for the saved-state library's recreator: the observer that recreates the owner's saved components.
package androidx.savedstate;

import androidx.lifecycle.LifecycleOwner;

public final class Recreator {
    public final int classId;
    public final LifecycleOwner owner;

    public Recreator(int classId, LifecycleOwner owner) {
        this.classId = classId;
        this.owner = owner;
    }
}
