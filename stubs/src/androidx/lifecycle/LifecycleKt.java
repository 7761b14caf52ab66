// Stand-in for the lifecycle library's saved-state helper: the owner's SavedStateHandlesVM, made on first use.
package androidx.lifecycle;

public final class LifecycleKt {
    public static SavedStateHandlesVM getSavedStateHandlesVM(ViewModelStoreOwner owner) {
        return (SavedStateHandlesVM) owner.getViewModelStore().map
                .computeIfAbsent("androidx.lifecycle.internal.SavedStateHandlesVM", key -> new SavedStateHandlesVM());
    }
}
