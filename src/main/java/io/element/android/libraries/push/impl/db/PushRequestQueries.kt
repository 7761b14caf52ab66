package io.element.android.libraries.push.impl.db

/** The queries on the pending pushes. */
class PushRequestQueries {
    /** The pending pushes of a session from [pushDate] on. */
    class SelectAllPendingForSessionQuery(val sessionId: String, val pushDate: Long)
}
