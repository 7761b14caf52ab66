package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import io.element.android.libraries.matrix.impl.RustClientSessionDelegate
import java.nio.ByteBuffer

// Objects, records, enums and errors of matrix_sdk_ffi that the bindings in this package use.

open class Client(val handle: Long) {
    fun encryption(): Encryption =
        Encryption(uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_encryption(handle, it) })

    open suspend fun getNotificationSettings(): NotificationSettings = uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_notification_settings(handle),
        { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
        { NotificationSettings(it) },
        UniffiNullRustCallStatusErrorHandler,
    )

    fun roomDirectorySearch(): RoomDirectorySearch =
        RoomDirectorySearch(uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_room_directory_search(handle, it) })

    // The alias travels as its raw UTF-8 bytes; an alias that no room has gives null.
    @Throws(ClientException::class)
    open suspend fun resolveRoomAlias(roomAlias: String): ResolvedRoomAlias? = uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_resolve_room_alias(
            handle,
            roomAlias.toByteArray(Charsets.UTF_8).let { bytes -> RustBuffer.alloc(bytes.size.toULong()).also { it.asByteBuffer()!!.put(bytes) } },
        ),
        { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        { FfiConverterOptionalTypeResolvedRoomAlias.lift(it) },
        ClientException.ErrorHandler,
    )

    @Throws(ClientException::class)
    open suspend fun logout() = uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_logout(handle),
        { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        { Unit },
        ClientException.ErrorHandler,
    )

    // Vacuums the account's stores.
    @Throws(ClientException::class)
    suspend fun optimizeStores() = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_optimize_stores(handle))

    // Signs the account in; its user id is the sender of the messages it sends.
    @Throws(ClientException::class)
    suspend fun login(username: String, password: String) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_login(handle, FfiConverterString.lower(username), FfiConverterString.lower(password)),
    )

    // The rooms the account has joined or is invited to.
    fun rooms(): List<Room> = FfiConverterSequenceTypeRoom.lift(uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_rooms(handle, it) })

    fun spaceService(): SpaceService = SpaceService(uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_space_service(handle, it) })

    // The content of the media at [url].
    @Throws(ClientException::class)
    suspend fun getMediaContent(url: String): ByteArray = uniffiBufferCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_media_content(handle, FfiConverterString.lower(url)),
        FfiConverterByteArray::lift,
    )

    // The users of the server whose id or display name holds the term, up to the limit.
    @Throws(ClientException::class)
    suspend fun searchUsers(searchTerm: String, limit: ULong): SearchUsersResults = uniffiBufferCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_search_users(handle, FfiConverterString.lower(searchTerm), limit.toLong()),
        FfiConverterTypeSearchUsersResults::lift,
    )

    // Creates a room that the account joins, and gives its id.
    @Throws(ClientException::class)
    suspend fun createRoom(request: CreateRoomParameters): String = uniffiBufferCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_create_room(handle, FfiConverterTypeCreateRoomParameters.lower(request)),
        FfiConverterString::lift,
    )

    // The users the account has blocked.
    @Throws(ClientException::class)
    suspend fun ignoredUsers(): List<String> = uniffiBufferCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_ignored_users(handle),
        FfiConverterSequenceString::lift,
    )

    // Blocks the user: drops their invites and keeps them out of the user searches.
    @Throws(ClientException::class)
    suspend fun ignoreUser(userId: String) = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_ignore_user(handle, FfiConverterString.lower(userId)))

    @Throws(ClientException::class)
    suspend fun joinRoomById(roomId: String): Room =
        uniffiObjectCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_join_room_by_id(handle, FfiConverterString.lower(roomId)), ::Room)

    // What the server shows of a room before the account joins it.
    @Throws(ClientException::class)
    suspend fun getRoomPreviewFromRoomId(roomId: String, viaServers: List<String>): RoomPreviewInfo = uniffiBufferCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_room_preview_from_room_id(handle, FfiConverterString.lower(roomId), FfiConverterSequenceString.lower(viaServers)),
        FfiConverterTypeRoomPreviewInfo::lift,
    )

    @Throws(ClientException::class)
    suspend fun unignoreUser(userId: String) = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_unignore_user(handle, FfiConverterString.lower(userId)))

    // The account's display name; an account without one fails.
    @Throws(ClientException::class)
    suspend fun displayName(): String = uniffiBufferCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_display_name(handle),
        FfiConverterString::lift,
    )

    @Throws(ClientException::class)
    suspend fun setDisplayName(name: String) = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_set_display_name(handle, FfiConverterString.lower(name)))

    // Sets the account's pusher of these identifiers on the homeserver: it pushes the account's events as [kind] says.
    @Throws(ClientException::class)
    suspend fun setPusher(identifiers: PusherIdentifiers, kind: PusherKind, appDisplayName: String, deviceDisplayName: String, profileTag: String?, lang: String) =
        uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_set_pusher(
            handle, FfiConverterTypePusherIdentifiers.lower(identifiers), FfiConverterTypePusherKind.lower(kind), FfiConverterString.lower(appDisplayName),
            FfiConverterString.lower(deviceDisplayName), FfiConverterOptionalString.lower(profileTag), FfiConverterString.lower(lang),
        ))

    @Throws(ClientException::class)
    suspend fun deletePusher(identifiers: PusherIdentifiers) =
        uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_delete_pusher(handle, FfiConverterTypePusherIdentifiers.lower(identifiers)))

    suspend fun notificationClient(): NotificationClient =
        uniffiObjectCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_notification_client(handle), ::NotificationClient)
}

// Gives what the account's rooms hold of the events that pushes name: per event id, its notification item or why there is none.
class NotificationClient(val handle: Long) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getNotifications(requests: List<NotificationItemsRequest>): Map<String, BatchNotificationResult> = uniffiBufferCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_notificationclient_get_notifications(uniffiCloneHandle(), FfiConverterSequenceTypeNotificationItemsRequest.lower(requests)),
    ) { FfiConverterMapStringTypeBatchNotificationResult.INSTANCE.liftFromRustBuffer(it) as Map<String, BatchNotificationResult> }

    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_notificationclient(handle, it) }
}

// The future families that the members below await, each polled, completed and freed through its own functions.
internal suspend fun uniffiVoidCallAsync(future: Long) = uniffiRustCallAsync(
    future,
    UniffiLib::ffi_matrix_sdk_ffi_rust_future_poll_void,
    UniffiLib::ffi_matrix_sdk_ffi_rust_future_complete_void,
    UniffiLib::ffi_matrix_sdk_ffi_rust_future_free_void,
    { Unit },
    ClientException.ErrorHandler,
)

private suspend fun <T> uniffiBufferCallAsync(future: Long, lift: (RustBuffer.ByValue) -> T) = uniffiRustCallAsync(
    future,
    UniffiLib::ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer,
    UniffiLib::ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer,
    UniffiLib::ffi_matrix_sdk_ffi_rust_future_free_rust_buffer,
    lift,
    ClientException.ErrorHandler,
)

private suspend fun <T> uniffiObjectCallAsync(future: Long, lift: (Long) -> T) = uniffiRustCallAsync(
    future,
    UniffiLib::ffi_matrix_sdk_ffi_rust_future_poll_u64,
    UniffiLib::ffi_matrix_sdk_ffi_rust_future_complete_u64,
    UniffiLib::ffi_matrix_sdk_ffi_rust_future_free_u64,
    lift,
    ClientException.ErrorHandler,
)

// A search of the homeserver's public room directory, loaded page by page; its listener gets the loaded rooms.
class RoomDirectorySearch(val handle: Long) {
    @Throws(ClientException::class)
    suspend fun nextPage() = uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_next_page(uniffiCloneHandle()),
        { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        { Unit },
        ClientException.ErrorHandler,
    )

    // Starts over with a filter of the rooms' names and aliases, and loads the first page.
    @Throws(ClientException::class)
    suspend fun search(filter: String?, batchSize: UInt, viaServerName: String?) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_search(
            uniffiCloneHandle(),
            FfiConverterOptionalString.lower(filter),
            batchSize.toInt(),
            FfiConverterOptionalString.lower(viaServerName),
        ),
    )

    suspend fun results(listener: RoomDirectorySearchEntriesListener): TaskHandle = uniffiObjectCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_results(uniffiCloneHandle(), FfiConverterTypeRoomDirectorySearchEntriesListener.lower(listener)),
        ::TaskHandle,
    )

    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_roomdirectorysearch(handle, it) }
}

// A room of the account; leaving an invited room declines the invite.
open class Room(val handle: Long) {
    suspend fun roomInfo(): RoomInfo = uniffiBufferCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_room_info(uniffiCloneHandle()),
        FfiConverterTypeRoomInfo::lift,
    )

    @Throws(ClientException::class)
    suspend fun join() = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_join(uniffiCloneHandle()))

    @Throws(ClientException::class)
    suspend fun leave() = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_leave(uniffiCloneHandle()))

    suspend fun timeline(): Timeline = uniffiObjectCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_timeline(uniffiCloneHandle()), ::Timeline)

    // The room's members, joined and invited, with their names and power levels.
    suspend fun members(): List<RoomMember> = uniffiBufferCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_members(uniffiCloneHandle()),
        FfiConverterSequenceTypeRoomMember::lift,
    )

    @Throws(ClientException::class)
    suspend fun setName(name: String) = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_set_name(uniffiCloneHandle(), FfiConverterString.lower(name)))

    @Throws(ClientException::class)
    suspend fun setTopic(topic: String) = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_set_topic(uniffiCloneHandle(), FfiConverterString.lower(topic)))

    @Throws(ClientException::class)
    suspend fun inviteUserById(userId: String) =
        uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_invite_user_by_id(uniffiCloneHandle(), FfiConverterString.lower(userId)))

    @Throws(ClientException::class)
    suspend fun kickUser(userId: String, reason: String?) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_kick_user(uniffiCloneHandle(), FfiConverterString.lower(userId), FfiConverterOptionalString.lower(reason)),
    )

    @Throws(ClientException::class)
    suspend fun updatePowerLevelsForUsers(updates: List<UserPowerLevelUpdate>) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_update_power_levels_for_users(uniffiCloneHandle(), FfiConverterSequenceTypeUserPowerLevelUpdate.lower(updates)),
    )

    // The power levels that the room's actions take.
    suspend fun getPowerLevels(): RoomPowerLevels = uniffiBufferCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_get_power_levels(uniffiCloneHandle()),
        FfiConverterTypeRoomPowerLevels::lift,
    )

    @Throws(ClientException::class)
    suspend fun applyPowerLevelChanges(changes: RoomPowerLevels) =
        uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_apply_power_level_changes(uniffiCloneHandle(), FfiConverterTypeRoomPowerLevels.lower(changes)))

    @Throws(ClientException::class)
    suspend fun reportRoom(reason: String?) =
        uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_report_room(uniffiCloneHandle(), FfiConverterOptionalString.lower(reason)))

    // Only the room's creator may give it an alias, and only one that no other room has.
    @Throws(ClientException::class)
    suspend fun updateCanonicalAlias(alias: String) =
        uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_update_canonical_alias(uniffiCloneHandle(), FfiConverterString.lower(alias)))

    // Starts the account's live location share, for durationMillis; its item shows in the timeline.
    @Throws(ClientException::class)
    suspend fun startLiveLocationShare(durationMillis: ULong) =
        uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_start_live_location_share(uniffiCloneHandle(), durationMillis.toLong()))

    // A location of the account's live share, as a geo URI; the room refuses it while the account shares none.
    @Throws(ClientException::class)
    suspend fun sendLiveLocation(geoUri: String) =
        uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_send_live_location(uniffiCloneHandle(), FfiConverterString.lower(geoUri)))

    @Throws(ClientException::class)
    suspend fun stopLiveLocationShare() = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_stop_live_location_share(uniffiCloneHandle()))

    // The listener gets the room's live location shares at once and after each change.
    suspend fun subscribeToLiveLocationShares(listener: LiveLocationShareListener): TaskHandle = uniffiObjectCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_live_location_shares(uniffiCloneHandle(), FfiConverterTypeLiveLocationShareListener.lower(listener)),
        ::TaskHandle,
    )

    // The URL of the call widget [settings] for this room and the account.
    suspend fun generateWidgetWebviewUrl(settings: WidgetSettings): String = uniffiBufferCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_generate_widget_webview_url(uniffiCloneHandle(), FfiConverterString.lower(settings.rawUrl)),
        FfiConverterString::lift,
    )

    fun widgetDriver(): WidgetDriver = WidgetDriver(uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_widget_driver(uniffiCloneHandle(), it) })

    // Declines the ringing call that the notification event [rtcNotificationEventId] rang for.
    suspend fun declineCall(rtcNotificationEventId: String) =
        uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_decline_call(uniffiCloneHandle(), FfiConverterString.lower(rtcNotificationEventId)))

    // Moves the account's read marker to the room's last message.
    suspend fun markAsRead(receiptType: ReceiptType) =
        uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_room_mark_as_read(uniffiCloneHandle(), FfiConverterTypeReceiptType.lower(receiptType)))

    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_room(handle, it) }

    // Frees the native object behind a handle; classId names its kind (3: a ClientBuilder).
    class UniffiCleanAction(private val handle: Long, private val classId: Int) : Runnable {
        override fun run() {
            if (handle == 0L) return
            when (classId) {
                3 -> uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_free_clientbuilder(handle, it) }
            }
        }
    }
}

// A room's messages: its listener gets them all at first and again after each change.
class Timeline(val handle: Long) {
    suspend fun addListener(listener: TimelineListener): TaskHandle = uniffiObjectCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_add_listener(uniffiCloneHandle(), FfiConverterTypeTimelineListener.lower(listener)),
        ::TaskHandle,
    )

    // The message's sender is the signed-in user, its time now; htmlBody is its formatted body, if any; inReplyTo the id of the
    // message it replies to, if any.
    @Throws(ClientException::class)
    suspend fun send(body: String, htmlBody: String? = null, inReplyTo: String? = null) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send(
            uniffiCloneHandle(), FfiConverterString.lower(body), FfiConverterOptionalString.lower(htmlBody), FfiConverterOptionalString.lower(inReplyTo),
        ),
    )

    // Sends the file at path as a file message of the signed-in user: its name (the body), media type and caption, if any.
    @Throws(ClientException::class)
    suspend fun sendFile(path: String, filename: String, mimeType: String, caption: String?) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_file(
            uniffiCloneHandle(), FfiConverterString.lower(path), FfiConverterString.lower(filename), FfiConverterString.lower(mimeType),
            FfiConverterOptionalString.lower(caption),
        ),
    )

    // Sends the file at path as a voice message of the signed-in user: its name (the body), media type and duration in ms.
    @Throws(ClientException::class)
    suspend fun sendVoiceMessage(path: String, filename: String, mimeType: String, duration: Long) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_voice_message(
            uniffiCloneHandle(), FfiConverterString.lower(path), FfiConverterString.lower(filename), FfiConverterString.lower(mimeType), duration,
        ),
    )

    // Replaces the body and formatted body of the message with this event id.
    @Throws(ClientException::class)
    suspend fun edit(eventId: String, newBody: String, newHtmlBody: String? = null) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_edit(
            uniffiCloneHandle(), FfiConverterString.lower(eventId), FfiConverterString.lower(newBody), FfiConverterOptionalString.lower(newHtmlBody),
        ),
    )

    // Adds the account's reaction with this key to the message, or takes it back when it has one there.
    @Throws(ClientException::class)
    suspend fun toggleReaction(itemId: String, key: String) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_toggle_reaction(uniffiCloneHandle(), FfiConverterString.lower(itemId), FfiConverterString.lower(key)),
    )

    // Sends a poll: a message whose body is the question, with its answers (ids "1", "2"... in their order).
    @Throws(ClientException::class)
    suspend fun createPoll(question: String, answers: List<String>) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_create_poll(uniffiCloneHandle(), FfiConverterString.lower(question), FfiConverterSequenceString.lower(answers)),
    )

    // Only the poll's creator may edit it, while it runs.
    @Throws(ClientException::class)
    suspend fun editPoll(pollStartEventId: String, question: String, answers: List<String>) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_edit_poll(
            uniffiCloneHandle(), FfiConverterString.lower(pollStartEventId), FfiConverterString.lower(question), FfiConverterSequenceString.lower(answers),
        ),
    )

    // The account's vote in the poll, which replaces the one it gave before.
    @Throws(ClientException::class)
    suspend fun sendPollResponse(pollStartEventId: String, answers: List<String>) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_send_poll_response(uniffiCloneHandle(), FfiConverterString.lower(pollStartEventId), FfiConverterSequenceString.lower(answers)),
    )

    // Only the poll's creator may end it; then it takes no more votes.
    @Throws(ClientException::class)
    suspend fun endPoll(pollStartEventId: String) =
        uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_end_poll(uniffiCloneHandle(), FfiConverterString.lower(pollStartEventId)))

    // Loads older messages; true once the start of the room's timeline is reached.
    @Throws(ClientException::class)
    suspend fun paginateBackwards(numEvents: UShort): Boolean = uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_timeline_paginate_backwards(uniffiCloneHandle(), numEvents.toShort()),
        UniffiLib::ffi_matrix_sdk_ffi_rust_future_poll_i8,
        UniffiLib::ffi_matrix_sdk_ffi_rust_future_complete_i8,
        UniffiLib::ffi_matrix_sdk_ffi_rust_future_free_i8,
        FfiConverterBoolean::lift,
        ClientException.ErrorHandler,
    )

    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_timeline(handle, it) }
}

class SpaceService(val handle: Long) {
    @Throws(ClientException::class)
    suspend fun spaceRoomList(spaceId: String): SpaceRoomList = uniffiObjectCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_space_room_list(uniffiCloneHandle(), FfiConverterString.lower(spaceId)),
        ::SpaceRoomList,
    )

    // Only the space's creator may take a room out of it.
    @Throws(ClientException::class)
    suspend fun removeChildFromSpace(childId: String, spaceId: String) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_remove_child_from_space(uniffiCloneHandle(), FfiConverterString.lower(childId), FfiConverterString.lower(spaceId)),
    )

    // Only the space's creator may put a room in it.
    @Throws(ClientException::class)
    suspend fun addChildToSpace(childId: String, spaceId: String) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_add_child_to_space(uniffiCloneHandle(), FfiConverterString.lower(childId), FfiConverterString.lower(spaceId)),
    )

    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_spaceservice(handle, it) }
}

// The children of a space.
class SpaceRoomList(val handle: Long) {
    fun rooms(): List<SpaceRoom> = FfiConverterSequenceTypeSpaceRoom.lift(uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_rooms(uniffiCloneHandle(), it) })

    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_spaceroomlist(handle, it) }
}

class SqliteStoreBuilder(private val handle: Long) {
    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_sqlitestorebuilder(handle, it) }
}

class WidgetDriver(private val handle: Long) {
    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_widgetdriver(handle, it) }

    // Hands the room a message of the widget (JSON) and gives the reply to post back to the widget.
    suspend fun send(message: String): String =
        uniffiBufferCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_widgetdriver_send(uniffiCloneHandle(), FfiConverterString.lower(message)), FfiConverterString::lift)
}

// A widget's settings: its id, its URL with placeholders, and whether it waits until its content says it is loaded.
data class WidgetSettings(val widgetId: String, val rawUrl: String, val initAfterContentLoad: Boolean)

// The settings of a room's call widget, the call web app at [elementCallUrl].
fun newVirtualElementCallWidget(elementCallUrl: String, audioOnly: Boolean, joinExisting: Boolean): WidgetSettings =
    FfiConverterLifted<WidgetSettings>({ WidgetSettings(FfiConverterString.read(it), FfiConverterString.read(it), it.get().toInt() != 0) }).lift(uniffiRustCall {
        UniffiLib.uniffi_matrix_sdk_ffi_fn_func_new_virtual_element_call_widget(FfiConverterString.lower(elementCallUrl), if (audioOnly) 1 else 0, if (joinExisting) 1 else 0, it)
    })

class TaskHandle(val handle: Long) {
    fun cancel() = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_method_taskhandle_cancel(handle, it) }

    fun destroy() = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_free_taskhandle(handle, it) }
}

class IdentityResetHandle(val handle: Long)

data class SpaceRoom(val roomId: String, val name: String?)

// A user's identity as the account knows it.
class UserIdentity(val handle: Long) {
    // Whether the account had verified the user and the identity has changed since.
    fun hasVerificationViolation(): Boolean =
        uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_method_useridentity_has_verification_violation(handle, it) }.toInt() != 0

    // Whether the account has verified the user.
    fun isVerified(): Boolean = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_method_useridentity_is_verified(handle, it) }.toInt() != 0

    // Withdraws the account's verification of the user, which ends the violation.
    @Throws(ClientException::class)
    suspend fun withdrawVerification() = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_useridentity_withdraw_verification(handle))
}

class ClientBuildException(message: String) : Exception(message) {
    companion object ErrorHandler : UniffiMessageErrorHandler<ClientBuildException>(::ClientBuildException)
}

class ClientException(message: String) : Exception(message) {
    companion object ErrorHandler : UniffiMessageErrorHandler<ClientException>(::ClientException)
}

class RecoveryException(message: String) : Exception(message) {
    companion object ErrorHandler : UniffiMessageErrorHandler<RecoveryException>(::RecoveryException)
}

class SteadyStateException(message: String) : Exception(message) {
    companion object ErrorHandler : UniffiMessageErrorHandler<SteadyStateException>(::SteadyStateException)
}

class NotificationSettingsException(message: String) : Exception(message) {
    companion object ErrorHandler : UniffiMessageErrorHandler<NotificationSettingsException>(::NotificationSettingsException)
}

sealed class CrossProcessLockConfig {
    object SingleProcess : CrossProcessLockConfig()
}

class RequestConfig

class SlidingSyncVersionBuilder

enum class BackupState { DISABLED, ENABLED }

enum class RecoveryState { DISABLED, ENABLED }

enum class VerificationState { UNVERIFIED, VERIFIED }

enum class RoomNotificationMode { ALL_MESSAGES, MENTIONS_AND_KEYWORDS_ONLY, MUTE }

data class RoomNotificationSettings(val mode: RoomNotificationMode, val isDefault: Boolean)

// The push rules of the account: the ids of the rooms that have a rule of their own.
data class Ruleset(val room: List<String>)

data class RoomMember(val userId: String, val displayName: String? = null, val membership: Membership = Membership.JOINED, val powerLevel: Long = 0L)

data class UserPowerLevelUpdate(val userId: String, val powerLevel: Long)

data class UserProfile(val userId: String, val displayName: String?)

data class SearchUsersResults(val results: List<UserProfile>, val limited: Boolean)

data class RoomPowerLevels(val invite: Long, val kick: Long, val ban: Long, val redact: Long, val roomName: Long, val roomTopic: Long)

data class ResolvedRoomAlias(val roomId: String, val servers: List<String>)

enum class Membership { INVITED, JOINED, LEFT }

data class RoomInfo(
    val id: String, val displayName: String?, val canonicalAlias: String?, val membership: Membership, val isSpace: Boolean,
    val creator: String? = null, val invitedMembersCount: ULong = 0u, val inviter: RoomMember? = null, val hasRoomCall: Boolean = false,
    val topic: String? = null, val isDirect: Boolean = false, val numUnreadMessages: ULong = 0u,
)

// isSpace: the room is created as a space; isDirect: as a direct chat with the invited user.
data class CreateRoomParameters(val name: String?, val invite: List<String>?, val isSpace: Boolean = false, val isDirect: Boolean = false)

// A pusher's push key and the id of the app it pushes to.
data class PusherIdentifiers(val pushkey: String, val appId: String)

// How a pusher pushes: over HTTP, to a push gateway.
sealed class PusherKind {
    data class Http(val data: HttpPusherData) : PusherKind()
}

// The push gateway's notify URL, and what the homeserver adds to each push (format: none, the event's whole notification).
data class HttpPusherData(val url: String, val defaultPayload: String?)

data class RoomPreviewInfo(val roomId: String, val name: String?, val canonicalAlias: String?, val membership: Membership)

// formattedBody: the message's HTML, where it was sent with one; inReplyTo: the id of the message it replies to.
data class EventTimelineItem(val eventId: String, val sender: String, val timestamp: ULong, val body: String, val media: MediaContent? = null,
    val formattedBody: String? = null, val reactions: List<Reaction> = emptyList(), val poll: PollContent? = null, val inReplyTo: String? = null)

// The users who reacted to a message with this key.
data class Reaction(val key: String, val senders: List<String>)

// A poll, whose question is its message's body: its answers, the voters of each answer by id, and its end time once ended.
data class PollContent(val answers: List<PollAnswer>, val votes: Map<String, List<String>>, val endTime: ULong?)

data class PollAnswer(val id: String, val text: String)

// The media of a file message: its type, where it is, its size in bytes and, for an image, its blur hash; the caption sent with
// it, whether it is a voice message and its duration in ms (0 where unknown).
data class MediaContent(val mimeType: String, val url: String, val size: Long, val blurHash: String?, val caption: String? = null, val isVoice: Boolean = false,
    val duration: Long = 0)

// The stand-in sends each change as the whole list.
sealed class TimelineDiff {
    data class Reset(val values: List<EventTimelineItem>) : TimelineDiff()
}

data class RoomDescription(val roomId: String, val name: String?, val alias: String?)

sealed class RoomDirectorySearchEntryUpdate {
    data class Reset(val values: List<RoomDescription>) : RoomDirectorySearchEntryUpdate()
}

interface TimelineListener {
    fun onUpdate(diff: List<TimelineDiff>)
}

// A user's live location share in a room: the last location it sent (a geo URI), if any, and whether it is still live.
data class LiveLocationShare(val userId: String, val lastLocation: String?, val isLive: Boolean)

interface LiveLocationShareListener {
    fun call(liveLocationShares: List<LiveLocationShare>)
}

interface RoomDirectorySearchEntriesListener {
    fun onUpdate(roomEntriesUpdate: List<RoomDirectorySearchEntryUpdate>)
}

// isInvite: the item is the account's invite to the room, from the sender; isCallNotify: the event is the sender's call
// notify event, which rings for the account.
data class NotificationItem(
    val roomId: String, val senderId: String, val senderDisplayName: String?, val roomDisplayName: String?, val body: String?, val timestamp: ULong,
    val isInvite: Boolean, val isCallNotify: Boolean = false,
)

data class NotificationItemsRequest(val roomId: String, val eventIds: List<String>)

enum class ReceiptType { READ, READ_PRIVATE, FULLY_READ }

interface EnableRecoveryProgressListener

interface BackupSteadyStateListener

interface BackupStateListener

interface RecoveryStateListener

interface VerificationStateListener

interface NotificationSettingsDelegate

// A converter whose values travel in a RustBuffer, with the lift and lower calls of the Kotlin callers.
abstract class FfiConverterRustBufferObject<T> : FfiConverterRustBuffer<T> {
    override fun liftFromRustBuffer(value: RustBuffer.ByValue): T = `FfiConverterRustBuffer$DefaultImpls`.liftFromRustBuffer(this, value)

    fun lift(value: RustBuffer.ByValue): T = liftFromRustBuffer(value)

    fun lowerIntoRustBuffer(value: T): RustBuffer.ByValue = `FfiConverterRustBuffer$DefaultImpls`.lowerIntoRustBuffer(this, value)

    open fun lower(value: T): RustBuffer.ByValue = lowerIntoRustBuffer(value)
}

// Values that only the library makes are read, never written.
open class FfiConverterLifted<T>(private val reader: (ByteBuffer) -> T) : FfiConverterRustBufferObject<T>() {
    override fun allocationSize_I7RO_PI(value: T): Long = throw UnsupportedOperationException()

    override fun read(buffer: ByteBuffer): T = reader(buffer)

    override fun write(value: T, buffer: ByteBuffer) = throw UnsupportedOperationException()
}

// Enums travel as their 1-based position.
open class FfiConverterEnum<E : Enum<E>>(private val values: Array<E>) : FfiConverterRustBufferObject<E>() {
    override fun allocationSize_I7RO_PI(value: E): Long = 4L

    override fun read(buffer: ByteBuffer): E = values.getOrNull(buffer.getInt() - 1)
        ?: throw RuntimeException("invalid enum value, something is very wrong!!")

    override fun write(value: E, buffer: ByteBuffer) {
        buffer.putInt(value.ordinal + 1)
    }
}

object FfiConverterTypeBackupState : FfiConverterEnum<BackupState>(BackupState.values())

object FfiConverterTypeRecoveryState : FfiConverterEnum<RecoveryState>(RecoveryState.values())

object FfiConverterTypeVerificationState : FfiConverterEnum<VerificationState>(VerificationState.values())

object FfiConverterTypeRoomNotificationMode : FfiConverterEnum<RoomNotificationMode>(RoomNotificationMode.values())

object FfiConverterTypeMembership : FfiConverterEnum<Membership>(Membership.values())

object FfiConverterTypeReceiptType : FfiConverterEnum<ReceiptType>(ReceiptType.values())

object FfiConverterTypeCrossProcessLockConfig : FfiConverterRustBufferObject<CrossProcessLockConfig>() {
    override fun allocationSize_I7RO_PI(value: CrossProcessLockConfig): Long = 4L

    override fun read(buffer: ByteBuffer): CrossProcessLockConfig = when (buffer.getInt()) {
        1 -> CrossProcessLockConfig.SingleProcess
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    override fun write(value: CrossProcessLockConfig, buffer: ByteBuffer) {
        buffer.putInt(1)
    }
}

// Records without fields the bindings read travel as empty buffers.
open class FfiConverterEmptyRecord<T>(private val make: () -> T) : FfiConverterRustBufferObject<T>() {
    override fun allocationSize_I7RO_PI(value: T): Long = 0L

    override fun read(buffer: ByteBuffer): T = make()

    override fun write(value: T, buffer: ByteBuffer) {}
}

object FfiConverterTypeRequestConfig : FfiConverterEmptyRecord<RequestConfig>(::RequestConfig)

object FfiConverterTypeSlidingSyncVersionBuilder : FfiConverterEmptyRecord<SlidingSyncVersionBuilder>(::SlidingSyncVersionBuilder)

object FfiConverterBoolean {
    fun lift(value: Byte): Boolean = value.toInt() != 0
}

object FfiConverterString : FfiConverterRustBufferObject<String>() {
    override fun liftFromRustBuffer(value: RustBuffer.ByValue): String = try {
        val bytes = ByteArray(value.len.toInt())
        value.asByteBuffer()!!.get(bytes)
        bytes.toString(Charsets.UTF_8)
    } finally {
        RustBuffer.free(value)
    }

    // A string argument travels as its raw UTF-8 bytes.
    override fun lower(value: String): RustBuffer.ByValue =
        value.toByteArray(Charsets.UTF_8).let { bytes -> RustBuffer.alloc(bytes.size.toULong()).also { it.asByteBuffer()!!.put(bytes) } }

    override fun allocationSize_I7RO_PI(value: String): Long = value.length * 3L + 4L

    override fun read(buffer: ByteBuffer): String = ByteArray(buffer.getInt()).also { buffer.get(it) }.toString(Charsets.UTF_8)

    override fun write(value: String, buffer: ByteBuffer) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        buffer.putInt(bytes.size)
        buffer.put(bytes)
    }
}

object FfiConverterOptionalBoolean : FfiConverterRustBufferObject<Boolean?>() {
    override fun allocationSize_I7RO_PI(value: Boolean?): Long = if (value == null) 1L else 2L

    override fun read(buffer: ByteBuffer): Boolean? = if (buffer.get().toInt() == 0) null else buffer.get().toInt() != 0

    override fun write(value: Boolean?, buffer: ByteBuffer) {
        buffer.put(if (value == null) 0 else 1)
        if (value != null) buffer.put(if (value) 1 else 0)
    }
}

object FfiConverterSequenceString : FfiConverterRustBufferObject<List<String>>() {
    override fun allocationSize_I7RO_PI(value: List<String>): Long = 4L + value.sumOf { FfiConverterString.allocationSize_I7RO_PI(it) }

    override fun read(buffer: ByteBuffer): List<String> = List(buffer.getInt()) { FfiConverterString.read(buffer) }

    override fun write(value: List<String>, buffer: ByteBuffer) {
        buffer.putInt(value.size)
        value.forEach { FfiConverterString.write(it, buffer) }
    }
}

object FfiConverterTypeRoomNotificationSettings : FfiConverterRustBufferObject<RoomNotificationSettings>() {
    override fun allocationSize_I7RO_PI(value: RoomNotificationSettings): Long = 5L

    override fun read(buffer: ByteBuffer) = RoomNotificationSettings(FfiConverterTypeRoomNotificationMode.read(buffer), buffer.get().toInt() != 0)

    override fun write(value: RoomNotificationSettings, buffer: ByteBuffer) {
        FfiConverterTypeRoomNotificationMode.write(value.mode, buffer)
        buffer.put(if (value.isDefault) 1 else 0)
    }
}

object FfiConverterTypeRuleset : FfiConverterRustBufferObject<Ruleset>() {
    override fun allocationSize_I7RO_PI(value: Ruleset): Long = FfiConverterSequenceString.allocationSize_I7RO_PI(value.room)

    override fun read(buffer: ByteBuffer) = Ruleset(FfiConverterSequenceString.read(buffer))

    override fun write(value: Ruleset, buffer: ByteBuffer) = FfiConverterSequenceString.write(value.room, buffer)
}

// An absent alias is one 0 byte; a resolved one is 1, its room id and its servers.
object FfiConverterOptionalTypeResolvedRoomAlias : FfiConverterRustBufferObject<ResolvedRoomAlias?>() {
    override fun allocationSize_I7RO_PI(value: ResolvedRoomAlias?): Long =
        1L + (value?.let { FfiConverterString.allocationSize_I7RO_PI(it.roomId) + FfiConverterSequenceString.allocationSize_I7RO_PI(it.servers) } ?: 0L)

    override fun read(buffer: ByteBuffer): ResolvedRoomAlias? =
        if (buffer.get().toInt() == 0) null else ResolvedRoomAlias(FfiConverterString.read(buffer), FfiConverterSequenceString.read(buffer))

    override fun write(value: ResolvedRoomAlias?, buffer: ByteBuffer) {
        buffer.put(if (value == null) 0 else 1)
        if (value != null) {
            FfiConverterString.write(value.roomId, buffer)
            FfiConverterSequenceString.write(value.servers, buffer)
        }
    }
}

object FfiConverterTypeRoomInfo : FfiConverterLifted<RoomInfo>({
    RoomInfo(
        FfiConverterString.read(it), FfiConverterOptionalString.INSTANCE.read(it), FfiConverterOptionalString.INSTANCE.read(it), FfiConverterTypeMembership.read(it), it.get().toInt() != 0,
        FfiConverterOptionalString.INSTANCE.read(it), it.getLong().toULong(), FfiConverterOptionalString.INSTANCE.read(it)?.let(::RoomMember), it.get().toInt() != 0,
        FfiConverterOptionalString.INSTANCE.read(it), it.get().toInt() != 0, it.getLong().toULong(),
    )
})

object FfiConverterTypeRoomPreviewInfo : FfiConverterLifted<RoomPreviewInfo>({
    RoomPreviewInfo(FfiConverterString.read(it), FfiConverterOptionalString.INSTANCE.read(it), FfiConverterOptionalString.INSTANCE.read(it), FfiConverterTypeMembership.read(it))
})

// Parameters are only written: an optional name, then the optional ids of the users to invite, then whether it is a space, then whether direct.
object FfiConverterTypeCreateRoomParameters : FfiConverterRustBufferObject<CreateRoomParameters>() {
    override fun allocationSize_I7RO_PI(value: CreateRoomParameters): Long =
        1L + (value.name?.let { FfiConverterString.allocationSize_I7RO_PI(it) } ?: 0L) + 1L + (value.invite?.let { FfiConverterSequenceString.allocationSize_I7RO_PI(it) } ?: 0L) + 2L

    override fun read(buffer: ByteBuffer): CreateRoomParameters = throw UnsupportedOperationException()

    override fun write(value: CreateRoomParameters, buffer: ByteBuffer) {
        buffer.put(if (value.name == null) 0 else 1)
        value.name?.let { FfiConverterString.write(it, buffer) }
        buffer.put(if (value.invite == null) 0 else 1)
        value.invite?.let { FfiConverterSequenceString.write(it, buffer) }
        buffer.put(if (value.isSpace) 1 else 0)
        buffer.put(if (value.isDirect) 1 else 0)
    }
}

object FfiConverterTypePusherIdentifiers : FfiConverterRustBufferObject<PusherIdentifiers>() {
    override fun allocationSize_I7RO_PI(value: PusherIdentifiers): Long =
        FfiConverterString.allocationSize_I7RO_PI(value.pushkey) + FfiConverterString.allocationSize_I7RO_PI(value.appId)

    override fun read(buffer: ByteBuffer): PusherIdentifiers = throw UnsupportedOperationException()

    override fun write(value: PusherIdentifiers, buffer: ByteBuffer) {
        FfiConverterString.write(value.pushkey, buffer)
        FfiConverterString.write(value.appId, buffer)
    }
}

// The HTTP kind: its variant (1), the URL, no format, and the optional default payload.
object FfiConverterTypePusherKind : FfiConverterRustBufferObject<PusherKind>() {
    override fun allocationSize_I7RO_PI(value: PusherKind): Long = (value as PusherKind.Http).data.let {
        4L + FfiConverterString.allocationSize_I7RO_PI(it.url) + 1L + 1L + (it.defaultPayload?.let { p -> FfiConverterString.allocationSize_I7RO_PI(p) } ?: 0L)
    }

    override fun read(buffer: ByteBuffer): PusherKind = throw UnsupportedOperationException()

    override fun write(value: PusherKind, buffer: ByteBuffer) {
        val data = (value as PusherKind.Http).data
        buffer.putInt(1)
        FfiConverterString.write(data.url, buffer)
        buffer.put(0)
        buffer.put(if (data.defaultPayload == null) 0 else 1)
        data.defaultPayload?.let { FfiConverterString.write(it, buffer) }
    }
}

// Objects in a sequence travel as their handles.
object FfiConverterSequenceTypeRoom : FfiConverterLifted<List<Room>>({ buffer -> List(buffer.getInt()) { Room(buffer.getLong()) } })

object FfiConverterSequenceTypeSpaceRoom : FfiConverterLifted<List<SpaceRoom>>({ buffer ->
    List(buffer.getInt()) { SpaceRoom(FfiConverterString.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer)) }
})

private fun invalidEnum(): Nothing = throw RuntimeException("invalid enum value, something is very wrong!!")

object FfiConverterSequenceTypeTimelineDiff : FfiConverterLifted<List<TimelineDiff>>({ buffer ->
    List(buffer.getInt()) {
        if (buffer.getInt() != 1) invalidEnum()
        TimelineDiff.Reset(List(buffer.getInt()) {
            EventTimelineItem(
                FfiConverterString.read(buffer), FfiConverterString.read(buffer), buffer.getLong().toULong(), FfiConverterString.read(buffer),
                if (buffer.get().toInt() == 0) null else MediaContent(
                    FfiConverterString.read(buffer), FfiConverterString.read(buffer), buffer.getLong(), FfiConverterOptionalString.INSTANCE.read(buffer),
                    FfiConverterOptionalString.INSTANCE.read(buffer), buffer.get().toInt() != 0, buffer.getLong(),
                ),
                FfiConverterOptionalString.INSTANCE.read(buffer),
                List(buffer.getInt()) { Reaction(FfiConverterString.read(buffer), FfiConverterSequenceString.read(buffer)) },
                if (buffer.get().toInt() == 0) null else List(buffer.getInt()) { PollAnswer(FfiConverterString.read(buffer), FfiConverterString.read(buffer)) to FfiConverterSequenceString.read(buffer) }
                    .let { answers -> PollContent(answers.map { it.first }, answers.associate { it.first.id to it.second }, buffer.getLong().toULong().takeIf { it != 0uL }) },
                FfiConverterOptionalString.INSTANCE.read(buffer),
            )
        })
    }
})

object FfiConverterSequenceTypeRoomDirectorySearchEntryUpdate : FfiConverterLifted<List<RoomDirectorySearchEntryUpdate>>({ buffer ->
    List(buffer.getInt()) {
        if (buffer.getInt() != 1) invalidEnum()
        RoomDirectorySearchEntryUpdate.Reset(List(buffer.getInt()) {
            RoomDescription(FfiConverterString.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer))
        })
    }
})

object FfiConverterTypeRoomMember : FfiConverterRustBufferObject<RoomMember>() {
    override fun allocationSize_I7RO_PI(value: RoomMember): Long =
        FfiConverterString.allocationSize_I7RO_PI(value.userId) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.displayName) + 12L

    override fun read(buffer: ByteBuffer) =
        RoomMember(FfiConverterString.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer), FfiConverterTypeMembership.read(buffer), buffer.getLong())

    override fun write(value: RoomMember, buffer: ByteBuffer) {
        FfiConverterString.write(value.userId, buffer)
        FfiConverterOptionalString.INSTANCE.write(value.displayName, buffer)
        FfiConverterTypeMembership.write(value.membership, buffer)
        buffer.putLong(value.powerLevel)
    }
}

object FfiConverterSequenceTypeRoomMember : FfiConverterLifted<List<RoomMember>>({ buffer -> List(buffer.getInt()) { FfiConverterTypeRoomMember.read(buffer) } })

// Bytes travel as their count and the bytes.
object FfiConverterByteArray : FfiConverterLifted<ByteArray>({ buffer -> ByteArray(buffer.getInt()).also { buffer.get(it) } })

object FfiConverterTypeSearchUsersResults : FfiConverterLifted<SearchUsersResults>({ buffer ->
    SearchUsersResults(List(buffer.getInt()) { UserProfile(FfiConverterString.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer)) }, buffer.get().toInt() != 0)
})

// The levels travel in the order of the fields.
object FfiConverterTypeRoomPowerLevels : FfiConverterRustBufferObject<RoomPowerLevels>() {
    override fun allocationSize_I7RO_PI(value: RoomPowerLevels): Long = 48L

    override fun read(buffer: ByteBuffer) = RoomPowerLevels(buffer.getLong(), buffer.getLong(), buffer.getLong(), buffer.getLong(), buffer.getLong(), buffer.getLong())

    override fun write(value: RoomPowerLevels, buffer: ByteBuffer) {
        listOf(value.invite, value.kick, value.ban, value.redact, value.roomName, value.roomTopic).forEach { buffer.putLong(it) }
    }
}

// Each update travels as the user id and the power level.
object FfiConverterSequenceTypeUserPowerLevelUpdate : FfiConverterRustBufferObject<List<UserPowerLevelUpdate>>() {
    override fun allocationSize_I7RO_PI(value: List<UserPowerLevelUpdate>): Long = 4L + value.sumOf { FfiConverterString.allocationSize_I7RO_PI(it.userId) + 8L }

    override fun read(buffer: ByteBuffer) = List(buffer.getInt()) { UserPowerLevelUpdate(FfiConverterString.read(buffer), buffer.getLong()) }

    override fun write(value: List<UserPowerLevelUpdate>, buffer: ByteBuffer) {
        buffer.putInt(value.size)
        value.forEach {
            FfiConverterString.write(it.userId, buffer)
            buffer.putLong(it.powerLevel)
        }
    }
}

// An item travels as its fields in order: the strings, the time and whether it is an invite, then a call's notify event.
object FfiConverterTypeNotificationItem {
    @JvmStatic
    fun allocationSize_I7RO_PI_2(value: NotificationItem): Long = listOf(value.roomId, value.senderId).sumOf { FfiConverterString.allocationSize_I7RO_PI(it) } +
        listOf(value.senderDisplayName, value.roomDisplayName, value.body).sumOf { FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(it) } + 10L

    @JvmStatic
    fun read_2(buffer: ByteBuffer) = NotificationItem(
        FfiConverterString.read(buffer), FfiConverterString.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer),
        FfiConverterOptionalString.INSTANCE.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer), buffer.getLong().toULong(), buffer.get().toInt() != 0,
        buffer.get().toInt() != 0,
    )

    @JvmStatic
    fun write(value: NotificationItem, buffer: ByteBuffer) {
        FfiConverterString.write(value.roomId, buffer)
        FfiConverterString.write(value.senderId, buffer)
        listOf(value.senderDisplayName, value.roomDisplayName, value.body).forEach { FfiConverterOptionalString.INSTANCE.write(it, buffer) }
        buffer.putLong(value.timestamp.toLong())
        buffer.put(if (value.isInvite) 1 else 0)
        buffer.put(if (value.isCallNotify) 1 else 0)
    }
}

object FfiConverterSequenceTypeNotificationItemsRequest : FfiConverterRustBufferObject<List<NotificationItemsRequest>>() {
    override fun allocationSize_I7RO_PI(value: List<NotificationItemsRequest>): Long =
        4L + value.sumOf { FfiConverterString.allocationSize_I7RO_PI(it.roomId) + FfiConverterSequenceString.allocationSize_I7RO_PI(it.eventIds) }

    override fun read(buffer: ByteBuffer) = List(buffer.getInt()) { NotificationItemsRequest(FfiConverterString.read(buffer), FfiConverterSequenceString.read(buffer)) }

    override fun write(value: List<NotificationItemsRequest>, buffer: ByteBuffer) {
        buffer.putInt(value.size)
        value.forEach {
            FfiConverterString.write(it.roomId, buffer)
            FfiConverterSequenceString.write(it.eventIds, buffer)
        }
    }
}

object FfiConverterTypeAccountManagementAction {
    fun allocationSize_I7RO_PI(value: AccountManagementAction): Long = 4L + (deviceId(value)?.let { FfiConverterString.allocationSize_I7RO_PI(it) } ?: 0L)

    fun write(value: AccountManagementAction, buffer: ByteBuffer) {
        buffer.putInt(
            when (value) {
                is `AccountManagementAction$Profile` -> 1
                is `AccountManagementAction$DevicesList` -> 2
                is `AccountManagementAction$DeviceView` -> 3
                is `AccountManagementAction$DeviceDelete` -> 4
                is `AccountManagementAction$AccountDeactivate` -> 5
                is `AccountManagementAction$CrossSigningReset` -> 6
                else -> throw NoWhenBranchMatchedException()
            }
        )
        deviceId(value)?.let { FfiConverterString.write(it, buffer) }
    }

    private fun deviceId(value: AccountManagementAction): String? = when (value) {
        is `AccountManagementAction$DeviceView` -> value.deviceId
        is `AccountManagementAction$DeviceDelete` -> value.deviceId
        else -> null
    }
}

// Callback interfaces cross as handles of this map.
open class FfiConverterCallbackInterface<T : Any> {
    val handleMap = UniffiHandleMap<T>()

    fun lower(value: T): Long = handleMap.insert(value)
}

object FfiConverterTypeEnableRecoveryProgressListener : FfiConverterCallbackInterface<EnableRecoveryProgressListener>()

object FfiConverterTypeBackupSteadyStateListener : FfiConverterCallbackInterface<BackupSteadyStateListener>()

object FfiConverterTypeBackupStateListener : FfiConverterCallbackInterface<BackupStateListener>()

object FfiConverterTypeRecoveryStateListener : FfiConverterCallbackInterface<RecoveryStateListener>()

object FfiConverterTypeVerificationStateListener : FfiConverterCallbackInterface<VerificationStateListener>()

object FfiConverterTypeNotificationSettingsDelegate : FfiConverterCallbackInterface<NotificationSettingsDelegate>()

object FfiConverterTypeClientSessionDelegate : FfiConverterCallbackInterface<RustClientSessionDelegate>()

// A listener's one method, called by the library with the listener's handle and its argument in a RustBuffer.
interface UniffiCallbackInterfaceMethod0 : Callback {
    fun callback(uniffiHandle: Long, argument: RustBuffer.ByValue, uniffiOutReturn: Pointer?, uniffiCallStatus: Pointer?)
}

// Called by the library when it lets go of a listener's handle.
interface UniffiCallbackInterfaceFree : Callback {
    fun callback(handle: Long)
}

@Structure.FieldOrder("method0", "uniffiFree")
class UniffiVTableCallbackInterface : Structure() {
    @JvmField var method0: UniffiCallbackInterfaceMethod0? = null
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null
}

// Listeners with one method of one lifted argument: the vtable is registered with the library when first used.
open class FfiConverterListener<T : Any, A>(
    lifted: FfiConverterRustBufferObject<A>,
    method: (T, A) -> Unit,
    register: (UniffiVTableCallbackInterface) -> Unit,
) : FfiConverterCallbackInterface<T>() {
    private val vtable = UniffiVTableCallbackInterface().apply {
        method0 = object : UniffiCallbackInterfaceMethod0 {
            override fun callback(uniffiHandle: Long, argument: RustBuffer.ByValue, uniffiOutReturn: Pointer?, uniffiCallStatus: Pointer?) =
                method(handleMap.get(uniffiHandle), lifted.lift(argument))
        }
        uniffiFree = object : UniffiCallbackInterfaceFree {
            override fun callback(handle: Long) {
                handleMap.remove(handle)
            }
        }
        register(this)
    }
}

object FfiConverterTypeTimelineListener : FfiConverterListener<TimelineListener, List<TimelineDiff>>(
    FfiConverterSequenceTypeTimelineDiff,
    TimelineListener::onUpdate,
    UniffiLib::uniffi_matrix_sdk_ffi_fn_init_callback_vtable_timelinelistener,
)

object FfiConverterTypeRoomDirectorySearchEntriesListener : FfiConverterListener<RoomDirectorySearchEntriesListener, List<RoomDirectorySearchEntryUpdate>>(
    FfiConverterSequenceTypeRoomDirectorySearchEntryUpdate,
    RoomDirectorySearchEntriesListener::onUpdate,
    UniffiLib::uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomdirectorysearchentrieslistener,
)

object FfiConverterTypeLiveLocationShareListener : FfiConverterListener<LiveLocationShareListener, List<LiveLocationShare>>(
    FfiConverterLifted { buffer -> List(buffer.getInt()) { LiveLocationShare(FfiConverterString.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer), buffer.get().toInt() != 0) } },
    LiveLocationShareListener::call,
    UniffiLib::uniffi_matrix_sdk_ffi_fn_init_callback_vtable_livelocationsharelistener,
)

open class FfiConverterOptionalCallbackInterface<T : Any>(private val inner: FfiConverterCallbackInterface<T>) : FfiConverterRustBufferObject<T?>() {
    override fun allocationSize_I7RO_PI(value: T?): Long = if (value == null) 1L else 9L

    override fun read(buffer: ByteBuffer): T? = if (buffer.get().toInt() == 0) null else inner.handleMap.get(buffer.getLong())

    override fun write(value: T?, buffer: ByteBuffer) {
        buffer.put(if (value == null) 0 else 1)
        if (value != null) buffer.putLong(inner.lower(value))
    }
}

object FfiConverterOptionalTypeBackupSteadyStateListener :
    FfiConverterOptionalCallbackInterface<BackupSteadyStateListener>(FfiConverterTypeBackupSteadyStateListener)

object FfiConverterOptionalTypeNotificationSettingsDelegate :
    FfiConverterOptionalCallbackInterface<NotificationSettingsDelegate>(FfiConverterTypeNotificationSettingsDelegate)

// Optional objects come back as a handle, 0 when there is none.
object FfiConverterOptionalTypeIdentityResetHandle {
    fun lift(value: Long): IdentityResetHandle? = if (value == 0L) null else IdentityResetHandle(value)
}

object FfiConverterOptionalTypeUserIdentity {
    fun lift(value: Long): UserIdentity? = if (value == 0L) null else UserIdentity(value)
}

object FfiConverterULong {
    @JvmStatic
    @JvmName("lift")
    fun lift(value: Long): ULong? = value.toULong()

    @JvmStatic
    @JvmName("lower")
    fun lower(value: ULong?): Long = value!!.toLong()
}
