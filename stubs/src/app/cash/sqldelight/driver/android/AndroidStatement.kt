// Stand-in for SQLDelight's Android driver statement (an AAR, not on the class path): binds values, by zero-based index, to an Android SQLite statement.
package app.cash.sqldelight.driver.android

import android.database.sqlite.SQLiteProgram

class AndroidStatement(private val statement: SQLiteProgram) {
    fun bindString(index: Int, string: String?) {
        if (string == null) statement.bindNull(index + 1) else statement.bindString(index + 1, string)
    }

    fun bindLong(index: Int, long: Long?) {
        if (long == null) statement.bindNull(index + 1) else statement.bindLong(index + 1, long)
    }
}
