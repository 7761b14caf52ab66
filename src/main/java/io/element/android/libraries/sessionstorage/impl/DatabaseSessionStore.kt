package io.element.android.libraries.sessionstorage.impl

import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.session.SessionDatabase
import java.util.concurrent.CopyOnWriteArrayList

class DatabaseSessionStore(vararg val dependencies: Any?) {
    private val database get() = (dependencies[0] as SessionDatabase).writableDatabase

    /** Keeps the session of [sessionId] as the latest one. */
    fun storeData(sessionId: SessionId) = database.execSQL("INSERT OR REPLACE INTO SessionData (userId) VALUES (?)", arrayOf(sessionId.value))

    /** Told of each removed session. */
    val removeListeners = CopyOnWriteArrayList<(SessionId) -> Unit>()

    /** Forgets the session of [sessionId], and tells the remove listeners. */
    fun removeSession(sessionId: SessionId) {
        database.execSQL("DELETE FROM SessionData WHERE userId = ?", arrayOf(sessionId.value))
        removeListeners.forEach { it(sessionId) }
    }

    /** The session stored last, or null when none is. */
    fun getLatestSessionId(): SessionId? =
        database.rawQuery("SELECT userId FROM SessionData ORDER BY rowid DESC LIMIT 1", null).use { if (it.moveToFirst()) UserId(it.getString(0)) else null }
}
