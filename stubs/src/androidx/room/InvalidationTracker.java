// Stand-in for Room's invalidation tracker: the database it tracks.
package androidx.room;

public class InvalidationTracker {
    public final RoomDatabase database;

    public InvalidationTracker(RoomDatabase database) {
        this.database = database;
    }
}
