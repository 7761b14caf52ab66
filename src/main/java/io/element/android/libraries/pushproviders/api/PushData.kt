package io.element.android.libraries.pushproviders.api

/** A push as the push parser reads it: the event it tells of, in its room, for the session that [clientSecret] names. */
data class PushData(val eventId: String, val roomId: String?, val unread: Int?, val clientSecret: String)
