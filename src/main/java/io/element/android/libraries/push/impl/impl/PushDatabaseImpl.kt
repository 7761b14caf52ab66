package io.element.android.libraries.push.impl.impl

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The push database: the history of the pushes received. */
class PushDatabaseImpl(context: Context) : SQLiteOpenHelper(context, "push_database.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) = db.execSQL(
        "CREATE TABLE PushHistory (pushDate INTEGER NOT NULL, providerInfo TEXT NOT NULL, eventId TEXT, roomId TEXT, sessionId TEXT, hasBeenResolved INTEGER NOT NULL, comment TEXT)"
    )

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
