// Stand-in for the optimizer-merged Parcelable creator under this name: classId 17 restores the back stack's Pop operation.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;
import com.fendetor.appyx.navmodel.backstack.operation.Pop;

public final class FragmentState$1 implements Parcelable.Creator {
    private final int classId;

    public FragmentState$1(int classId) {
        this.classId = classId;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (classId != 17) throw new IllegalArgumentException("classId " + classId + " restores nothing here");
        parcel.readInt();
        return new Pop();
    }

    @Override
    public Object[] newArray(int size) {
        return new Pop[size];
    }
}
