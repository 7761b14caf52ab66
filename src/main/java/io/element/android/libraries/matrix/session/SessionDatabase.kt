package io.element.android.libraries.matrix.session

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The database of the signed-in sessions: one row of session data a user. */
class SessionDatabase(context: Context) : SQLiteOpenHelper(context, "session_database.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE SessionData (userId TEXT NOT NULL PRIMARY KEY)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
