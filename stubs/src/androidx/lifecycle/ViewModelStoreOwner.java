// Stand-in for the lifecycle library's view model store owner, which an activity or fragment is.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
