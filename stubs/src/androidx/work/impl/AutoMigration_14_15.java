// Stand-in for the merged holder under this name: the id of the role it plays and the value it holds.
package androidx.work.impl;

public final class AutoMigration_14_15 {
    public final int classId;
    public final Object value;

    public AutoMigration_14_15(int classId) {
        this(classId, null);
    }

    public AutoMigration_14_15(int classId, Object value) {
        this.classId = classId;
        this.value = value;
    }
}
