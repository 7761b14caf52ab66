package io.element.android.libraries.deeplink.impl

import android.content.Intent
import android.net.Uri
import androidx.room.TransactionElement
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId

/** The deep link that opens [roomId] of [sessionId]'s session in the app. */
fun deepLinkUri(sessionId: SessionId, roomId: String): Uri = Uri.Builder().scheme("epochat").authority("open").appendPath(sessionId.value).appendPath(roomId).build()

/** The deep link parser (the intent resolver's, under TransactionElement.Key's merged name): the session and room an intent's deep link opens, null for any other intent. */
fun TransactionElement.Key.parseDeepLink(intent: Intent): Pair<SessionId, RoomId>? =
    intent.data?.takeIf { it.scheme == "epochat" && it.host == "open" }?.pathSegments?.takeIf { it.size == 2 }?.let { (sessionId, roomId) -> SessionId(sessionId) to RoomId(roomId) }
