// Stand-in for the holder under this name: opens an SQLite database by file name, ":memory:" giving one in memory.
package androidx.room.concurrent;

import android.database.sqlite.SQLiteDatabase;

public final class FileLock {
    public SQLiteDatabase open(String fileName) {
        return ":memory:".equals(fileName) ? SQLiteDatabase.create(null) : SQLiteDatabase.openOrCreateDatabase(fileName, null);
    }
}
