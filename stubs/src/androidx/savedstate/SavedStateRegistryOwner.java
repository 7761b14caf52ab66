// Stand-in for the saved-state library's registry owner: a lifecycle owner whose state is saved and restored.
package androidx.savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateRegistryOwner extends LifecycleOwner {
}
