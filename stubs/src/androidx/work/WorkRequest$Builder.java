// Stand-in for the merged holder under this name, a back-press handling strategy: its scope (id), its navigation model (workSpec) and whether it can handle a back press.
package androidx.work;

import kotlinx.coroutines.flow.Flow;

public abstract class WorkRequest$Builder {
    public Object id;
    public Object workSpec;

    public abstract Flow getCanHandleBackPressFlow();
}
