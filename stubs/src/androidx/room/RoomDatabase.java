// Stand-in for Room's database: whether it runs through the compatibility open helper, and its open SQLite database.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

public class RoomDatabase {
    public boolean compatibilityMode;
    public SQLiteDatabase database;

    public boolean inCompatibilityMode$room_runtime_release() {
        return compatibilityMode;
    }

    public boolean isOpenInternal() {
        return database != null && database.isOpen();
    }
}
