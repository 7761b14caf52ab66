// Stand-in for the merged holder under this name: its id and a value that is set later (as a database reference).
package androidx.lifecycle;

public final class WeakReference {
    public final int classId;
    public Object value;

    public WeakReference(int classId) {
        this.classId = classId;
    }
}
