/*
 * Writes one row to the PushHistory table for each push reported, stamped with the clock's current
 * time in milliseconds.
 */
package io.element.android.libraries.push.impl.history

import app.cash.sqldelight.driver.android.AndroidStatement
import io.element.android.libraries.push.impl.db.PushHistory
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.services.toolbox.api.systemclock.SystemClock
import io.element.android.wysiwyg.EditorEditTextObjectLambda

/** Records the pushes received in the push database (first), dated by the clock (second); the context comes third. */
class PushHistoryService(vararg val dependencies: Any?) {
    /**
     * Nothing is read back, and the new row id is dropped.
     */
    fun onPushReceived(providerInfo: String, eventId: String?, roomId: String?, sessionId: String?, hasBeenResolved: Boolean, comment: String?) {
        // The flag is stored as 1 or 0 because the column is an INTEGER; the date is taken when
        // this method runs.
        val history = PushHistory((dependencies[1] as SystemClock).epochMillis(), providerInfo, eventId, roomId, sessionId, if (hasBeenResolved) 1 else 0, comment)
        (dependencies[0] as PushDatabaseImpl).writableDatabase
            .compileStatement("INSERT INTO PushHistory (pushDate, providerInfo, eventId, roomId, sessionId, hasBeenResolved, comment) VALUES (?, ?, ?, ?, ?, ?, ?)")
            .use { EditorEditTextObjectLambda(18, history).invoke(AndroidStatement(it)); it.executeInsert() }
    }
}
