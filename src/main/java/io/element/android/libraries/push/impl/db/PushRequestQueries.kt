/*
 * Inserts, lists and marks push requests in the PushRequest table, opening the helper's database
 * on each call. A request is listed by selectAllPendingForSession until setFetched marks it, and
 * after that it no longer shows up.
 */
package io.element.android.libraries.push.impl.db

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteOpenHelper
import app.cash.sqldelight.driver.android.AndroidStatement
import io.element.android.wysiwyg.EditorEditTextObjectLambda

/** The queries on the pending pushes (status 0; 1 once fetched), whose values the push lambdas bind. */
class PushRequestQueries(private val database: SQLiteOpenHelper) {
    /** The pending pushes of a session from [pushDate] on. */
    class SelectAllPendingForSessionQuery(val sessionId: String, val pushDate: Long)

    fun insertPushRequest(pushRequest: PushRequest) {
        /**
         * Seven positional placeholders and no column list, so the bound values must follow the
         * column order of the table created in PushDatabaseImpl.
         */
        database.writableDatabase.compileStatement("INSERT INTO PushRequest VALUES (?, ?, ?, ?, ?, ?, ?)").use {
            // The lambda binds the request's values onto the statement before the insert runs.
            EditorEditTextObjectLambda(19, pushRequest).invoke(AndroidStatement(it))
            it.executeInsert()
        }
    }

    /**
     * The cursor factory binds the query's session id and date before the cursor is built. Rowid
     * breaks ties, so requests with the same date come back in insertion order.
     */
    fun selectAllPendingForSession(query: SelectAllPendingForSessionQuery): List<PushRequest> = database.readableDatabase.rawQueryWithFactory(
        { _, driver, table, sqLiteQuery -> EditorEditTextObjectLambda(20, query).invoke(AndroidStatement(sqLiteQuery)); SQLiteCursor(driver, table, sqLiteQuery) },
        "SELECT * FROM PushRequest WHERE sessionId = ? AND pushDate >= ? AND status = 0 ORDER BY pushDate, rowid", null, "PushRequest",
    ).use { cursor ->
        List(cursor.count) {
            // The cursor starts before the first row, so each element first moves one row, and the
            // row count bounds the moves.
            cursor.moveToNext()
            // Columns are read by position, which relies on SELECT * returning them in the table's
            // creation order.
            PushRequest(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getLong(5), cursor.getLong(6))
        }
    }

    /**
     * IS also matches a null eventId, which = would not; every row with the same session, event
     * and date gets marked.
     */
    fun setFetched(pushRequest: PushRequest) = database.writableDatabase.execSQL(
        "UPDATE PushRequest SET status = 1 WHERE sessionId = ? AND eventId IS ? AND pushDate = ?",
        arrayOf<Any?>(pushRequest.sessionId, pushRequest.eventId, pushRequest.pushDate),
    )
}
