package io.element.android.libraries.push.impl.store

import io.element.android.libraries.push.impl.db.PushHistory
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl

/** What the push service reads of the pushes, over the push database (first), the date formatter, the dispatchers and the data store factory. */
class DefaultPushDataStore(vararg val dependencies: Any?) {
    /** The pushes received, newest first. */
    fun getPushHistoryItems(): List<PushHistory> = (dependencies[0] as PushDatabaseImpl).readableDatabase
        .rawQuery("SELECT pushDate, providerInfo, eventId, roomId, sessionId, hasBeenResolved, comment FROM PushHistory ORDER BY pushDate DESC, rowid DESC", null)
        .use { c -> List(c.count) { c.moveToNext(); PushHistory(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getLong(5), c.getString(6)) } }
}
