// Stand-in for the node framework's no-op operation: it leaves the elements as they are.
package com.fendetor.appyx.core.navigation;

import android.os.Parcel;
import java.util.List;

public final class Operation$Noop implements Operation {
    @Override
    public Object invoke(Object elements) {
        return elements;
    }

    @Override
    public boolean isApplicable(List<?> elements) {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
