package io.element.android.libraries.pushproviders.api

/** What a push tells of an event: which event, in which room, the unread count, and the client secret that names the session. */
data class PushData(val eventId: String, val roomId: String, val unread: Int?, val clientSecret: String)
