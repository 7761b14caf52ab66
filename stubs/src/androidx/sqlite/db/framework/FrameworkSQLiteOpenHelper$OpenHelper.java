// Stand-in for the framework open helper: a platform SQLiteOpenHelper that hands creation and upgrade to the callback.
package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.WeakReference;

public final class FrameworkSQLiteOpenHelper$OpenHelper extends SQLiteOpenHelper {
    public final WeakReference dbRef;
    public final FrameworkSQLiteOpenHelper.Callback callback;
    /**
     * This stub only stores allowDataLossOnRecovery, unlike androidx's helper, which uses it to
     * delete and reopen a database that fails to open.
     */
    public final boolean allowDataLossOnRecovery;

    public FrameworkSQLiteOpenHelper$OpenHelper(Context context, String name, WeakReference dbRef, FrameworkSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, callback.getVersion());
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
