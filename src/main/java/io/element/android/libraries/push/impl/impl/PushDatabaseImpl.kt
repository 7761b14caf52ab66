/*
 * Opens push_database.db at schema version 1 and creates its two tables on the first open;
 * pushRequestQueries runs against this same helper.
 */
package io.element.android.libraries.push.impl.impl

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import io.element.android.libraries.push.impl.db.PushRequestQueries

/** The push database: the history of the pushes received, and the pushes waiting to be fetched. */
class PushDatabaseImpl(context: Context) : SQLiteOpenHelper(context, "push_database.db", null, 1) {
    val pushRequestQueries = PushRequestQueries(this)

    /**
     * Runs only when the database file does not exist yet.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE PushHistory (pushDate INTEGER NOT NULL, providerInfo TEXT NOT NULL, eventId TEXT, roomId TEXT, sessionId TEXT, hasBeenResolved INTEGER NOT NULL, comment TEXT)")
        // Neither table has a primary key, so rows are told apart by their column values and
        // rowid.
        db.execSQL("CREATE TABLE PushRequest (pushDate INTEGER NOT NULL, providerInfo TEXT NOT NULL, eventId TEXT, roomId TEXT, sessionId TEXT, status INTEGER NOT NULL, retries INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
