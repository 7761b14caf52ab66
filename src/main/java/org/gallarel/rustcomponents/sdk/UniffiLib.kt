/*
 * Declares the JVM entry points into the native matrix_sdk_ffi library and holds no logic of its
 * own. Values cross the boundary in a few shapes: Long handles to Rust-owned objects, Byte for
 * booleans, RustBuffer.ByValue for serialized data, and a UniffiRustCallStatus out-parameter that
 * synchronous calls use to report errors. Object handles follow a clone and free lifecycle. Async
 * methods return a future handle, which the rust_future_* functions then poll, complete and free
 * in that order. Listener handles depend on a vtable registered beforehand through the
 * init_callback_vtable_* functions.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Native

// Native functions of matrix_sdk_ffi, bound through JNA direct mapping when the object is first used.
object UniffiLib {
    /**
     * Kotlin's lazy delegate synchronizes by default, so concurrent first readers share one
     * cleaner. It is built on demand rather than in init, so loading the library alone does not
     * create it.
     */
    val CLEANER: UniffiCleaner by lazy { UniffiCleaner.create() }

    /**
     * If register throws here, the object's initialization fails with ExceptionInInitializerError,
     * and every later access to UniffiLib fails with NoClassDefFoundError. One bad library lookup
     * therefore disables every binding in this object at once.
     */
    init {
        // Direct mapping binds each external declaration below by its exact name, so renaming a
        // function on this side breaks its link to the native symbol.
        Native.register(UniffiLib::class.java, findLibraryName("matrix_sdk_ffi"))
    }

    /**
     * Allocates a Rust-side buffer of size bytes, used when a Kotlin value must be lowered into a
     * RustBuffer argument. The caller owns the returned buffer until it passes it to a function
     * that takes it or releases it with rustbuffer_free.
     */
    external fun ffi_matrix_sdk_ffi_rustbuffer_alloc(size: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * Releases a buffer that Rust returned, such as the serialized result of client_rooms. Reading
     * the buffer or freeing it again after this call touches released native memory.
     */
    external fun ffi_matrix_sdk_ffi_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * Futures are driven in a fixed order. Call poll with the handle, a continuation callback and
     * an opaque callbackData value that Rust hands back to that callback, and poll again each time
     * the callback says the future is not ready. Once it is ready, call complete once to take the
     * result, then free once.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_poll_i8(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit
    /**
     * Errors from the future arrive through the call status rather than the return value, so the
     * Byte, 0 or 1 for a boolean result, is meaningful only when the status reports success.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_complete_i8(handle: Long, uniffi_out_err: UniffiRustCallStatus): Byte
    /**
     * Free is needed after complete and also when a future is abandoned early, because no other
     * declaration here releases a future handle.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_free_i8(handle: Long): Unit
    external fun ffi_matrix_sdk_ffi_rust_future_poll_u64(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit
    /**
     * The unsigned 64-bit result arrives as a signed Long, so values above Long.MAX_VALUE read as
     * negative. For example, 2^64 - 1 comes back as -1, and toULong() turns it back into
     * 18446744073709551615.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_complete_u64(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun ffi_matrix_sdk_ffi_rust_future_free_u64(handle: Long): Unit
    external fun ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit
    /**
     * Serialized results come back as a buffer that the caller then owns and must free after
     * decoding it.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(handle: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    external fun ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(handle: Long): Unit
    external fun ffi_matrix_sdk_ffi_rust_future_poll_void(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long): Unit
    /**
     * A future with no value still needs this call, because it is the only point where the
     * future's error is reported through the call status.
     */
    external fun ffi_matrix_sdk_ffi_rust_future_complete_void(handle: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    external fun ffi_matrix_sdk_ffi_rust_future_free_void(handle: Long): Unit
    /**
     * When the call status reports an error, the returned Long must not be used as a handle.
     */
    external fun uniffi_matrix_sdk_ffi_constructor_clientbuilder_new(uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * Each clone_* call returns a second, independent handle to the same Rust object, so a call
     * can take one handle while the caller keeps another. The clone and the original each need
     * their own release.
     */
    external fun uniffi_matrix_sdk_ffi_fn_clone_clientbuilder(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_clone_encryption(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_clone_notificationsettings(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_clone_sqlitestorebuilder(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_clone_widgetdriver(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * Releases exactly one handle. Any later use of that handle, including cloning it, refers to
     * an object this side no longer owns.
     */
    external fun uniffi_matrix_sdk_ffi_fn_free_clientbuilder(handle: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    external fun uniffi_matrix_sdk_ffi_fn_free_encryption(handle: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    external fun uniffi_matrix_sdk_ffi_fn_free_notificationsettings(handle: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    external fun uniffi_matrix_sdk_ffi_fn_free_taskhandle(handle: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * Cancel works through ptr while the handle is still held; it does not release the handle
     * itself.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_taskhandle_cancel(ptr: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * Builder setters take the builder handle and return a Long handle instead of Unit, so every
     * call in a chain hands back an object with its own lifecycle. The Byte carries a boolean as 0
     * or 1.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_auto_enable_backups(ptr: Long, value: Byte, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_auto_enable_cross_signing(ptr: Long, value: Byte, uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * The config buffer must come from this package's RustBuffer converters, matching the
     * parameter's declared type.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_cross_process_lock_config(ptr: Long, config: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * This buffer is typed by the matrix_sdk_crypto package's RustBuffer class, so it must be
     * produced by that module's converters. Passing this package's RustBuffer does not compile,
     * because JNA and Kotlin both match the struct class.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_decryption_settings(ptr: Long, settings: uniffi.matrix_sdk_crypto.RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * The same cross-package typing applies here, with the buffer coming from matrix_sdk_base.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_dm_room_definition(ptr: Long, definition: uniffi.matrix_sdk_base.RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_enable_automatic_back_pagination(ptr: Long, value: Byte, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_enable_share_history_on_invite(ptr: Long, value: Byte, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_homeserver_url(ptr: Long, url: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_in_memory_store(ptr: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_proxy(ptr: Long, url: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_request_config(ptr: Long, requestConfig: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * The strategy buffer is another matrix_sdk_crypto buffer, like decryption_settings above.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_room_key_recipient_strategy(ptr: Long, strategy: uniffi.matrix_sdk_crypto.RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name(ptr: Long, serverName: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name_or_homeserver_url(ptr: Long, serverNameOrUrl: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * The session delegate travels as a Long handle to a callback object, not as serialized data.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_set_session_delegate(ptr: Long, sessionDelegate: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sliding_sync_version_builder(ptr: Long, versionBuilder: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * config is an object handle rather than a buffer. A caller that still needs its own copy
     * should pass a clone, since Rust may keep the handle it receives.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sqlite_store(ptr: Long, config: Long, uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * The two Bytes are separate booleans that JNA passes by position, so swapping them still
     * compiles but changes the meaning.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_threads_enabled(ptr: Long, enabled: Byte, threadSubscriptions: Byte, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_user_agent(ptr: Long, userAgent: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_with_search_index_store(ptr: Long, path: RustBuffer.ByValue, passphrase: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * build takes no call-status parameter and returns a future handle, so construction errors
     * surface only when that future completes.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_clientbuilder_build(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_encryption(ptr: Long, uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * Every method declaration here without a call-status parameter returns a Long future handle.
     * The future's result type decides which poll, complete and free trio drives it.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_notification_settings(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_logout(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_optimize_stores(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_resolve_room_alias(ptr: Long, roomAlias: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_room_directory_search(ptr: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_clone_roomdirectorysearch(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_next_page(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_search(ptr: Long, filter: RustBuffer.ByValue, batchSize: Int, viaServerName: RustBuffer.ByValue): Long
    /**
     * listener is a handle to a callback object. Rust reaches it through the vtable registered by
     * the matching init_callback_vtable function, so that registration has to happen before the
     * handle is passed in.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_results(ptr: Long, listener: Long): Long
    /**
     * Hands Rust the table of function pointers used to call RoomDirectorySearchEntriesListener
     * objects. Rust keeps the vtable's address, so the Kotlin structure must stay reachable for as
     * long as Rust may call through it.
     */
    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomdirectorysearchentrieslistener(vtable: UniffiVTableCallbackInterface): Unit
    external fun uniffi_matrix_sdk_ffi_fn_method_client_login(ptr: Long, username: RustBuffer.ByValue, password: RustBuffer.ByValue): Long
    /**
     * Returns its list synchronously as a buffer that the caller owns and frees after decoding,
     * unlike most client methods here, which return futures.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_rooms(ptr: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_matrix_sdk_ffi_fn_method_client_space_service(ptr: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_media_content(ptr: Long, url: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_search_users(ptr: Long, searchTerm: RustBuffer.ByValue, limit: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_create_room(ptr: Long, request: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_join_room_by_id(ptr: Long, roomId: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_room_preview_from_room_id(ptr: Long, roomId: RustBuffer.ByValue, viaServers: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_clone_room(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_room_info(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_join(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_leave(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_timeline(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_members(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_set_name(ptr: Long, name: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_set_topic(ptr: Long, topic: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_invite_user_by_id(ptr: Long, userId: RustBuffer.ByValue): Long
    /**
     * userId and reason are two separate buffers passed by position. Each one is handed over to
     * Rust in the call.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_room_kick_user(ptr: Long, userId: RustBuffer.ByValue, reason: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_update_power_levels_for_users(ptr: Long, updates: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_get_power_levels(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_apply_power_level_changes(ptr: Long, changes: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_report_room(ptr: Long, reason: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_start_live_location_share(ptr: Long, durationMillis: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_send_live_location(ptr: Long, geoUri: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_stop_live_location_share(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_live_location_shares(ptr: Long, listener: Long): Long
    /**
     * This vtable must be registered before any listener handle reaches
     * subscribe_to_live_location_shares.
     */
    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_livelocationsharelistener(vtable: UniffiVTableCallbackInterface): Unit
    external fun uniffi_matrix_sdk_ffi_fn_method_room_update_canonical_alias(ptr: Long, alias: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_ignored_users(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_ignore_user(ptr: Long, userId: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_unignore_user(ptr: Long, userId: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_display_name(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_set_display_name(ptr: Long, name: RustBuffer.ByValue): Long
    /**
     * All six arguments after ptr are separately encoded buffers, and each one is handed over to
     * Rust in the call. None of them should be freed by the caller afterwards.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_client_set_pusher(
        ptr: Long, identifiers: RustBuffer.ByValue, kind: RustBuffer.ByValue, appDisplayName: RustBuffer.ByValue, deviceDisplayName: RustBuffer.ByValue,
        profileTag: RustBuffer.ByValue, lang: RustBuffer.ByValue,
    ): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_delete_pusher(ptr: Long, identifiers: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_spaceservice_remove_child_from_space(ptr: Long, childId: RustBuffer.ByValue, spaceId: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_spaceservice_add_child_to_space(ptr: Long, childId: RustBuffer.ByValue, spaceId: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_clone_timeline(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_add_listener(ptr: Long, listener: Long): Long
    /**
     * body, htmlBody and inReplyTo are three buffers passed by position, not by name. Swapping two
     * of them compiles yet sends the wrong data.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send(ptr: Long, body: RustBuffer.ByValue, htmlBody: RustBuffer.ByValue, inReplyTo: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_file(ptr: Long, path: RustBuffer.ByValue, filename: RustBuffer.ByValue, mimeType: RustBuffer.ByValue, caption: RustBuffer.ByValue): Long
    /**
     * duration is a plain Long, passed directly rather than serialized.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_voice_message(ptr: Long, path: RustBuffer.ByValue, filename: RustBuffer.ByValue, mimeType: RustBuffer.ByValue, duration: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_edit(ptr: Long, eventId: RustBuffer.ByValue, newBody: RustBuffer.ByValue, newHtmlBody: RustBuffer.ByValue): Long
    /**
     * Timeline listeners given to timeline_add_listener are called through this vtable, so it must
     * be registered first.
     */
    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_timelinelistener(vtable: UniffiVTableCallbackInterface): Unit
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_toggle_reaction(ptr: Long, itemId: RustBuffer.ByValue, key: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_create_poll(ptr: Long, question: RustBuffer.ByValue, answers: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_edit_poll(ptr: Long, pollStartEventId: RustBuffer.ByValue, question: RustBuffer.ByValue, answers: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_send_poll_response(ptr: Long, pollStartEventId: RustBuffer.ByValue, answers: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_end_poll(ptr: Long, pollStartEventId: RustBuffer.ByValue): Long
    /**
     * numEvents is a 16-bit Short, so a larger Int count has to be narrowed, and Kotlin wraps it
     * silently. For example, 70000.toShort() becomes 4464.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_timeline_paginate_backwards(ptr: Long, numEvents: Short): Long
    external fun uniffi_matrix_sdk_ffi_fn_clone_spaceservice(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_spaceservice_space_room_list(ptr: Long, spaceId: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_clone_spaceroomlist(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * Synchronous, like client_rooms: the returned buffer belongs to the caller and must be freed
     * after decoding.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_rooms(ptr: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_backup_exists_on_server(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_curve25519_key(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_disable_recovery(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_ed25519_key(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_enable_backups(ptr: Long): Long
    /**
     * One call combines three lowerings: a boolean as a Byte, the passphrase as a buffer, and
     * progressListener as a Long callback handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_enable_recovery(ptr: Long, waitForBackupsToUpload: Byte, passphrase: RustBuffer.ByValue, progressListener: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_has_devices_to_verify_against(ptr: Long): Long
    /**
     * secretsBundle is an object handle, not serialized bytes.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_import_secrets_bundle(ptr: Long, secretsBundle: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_is_last_device(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_recover_and_fix_backup(ptr: Long, recoveryKey: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_reset_identity(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_reset_recovery_key(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_user_identity(ptr: Long, userId: RustBuffer.ByValue, fallbackToServer: Byte): Long
    /**
     * A synchronous boolean getter: the Byte is 0 or 1 and is valid only when the call status
     * reports success.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_useridentity_has_verification_violation(ptr: Long, uniffi_out_err: UniffiRustCallStatus): Byte
    external fun uniffi_matrix_sdk_ffi_fn_method_useridentity_withdraw_verification(ptr: Long): Long
    /**
     * Delegates passed to sessionverificationcontroller_set_delegate are called through this
     * vtable.
     */
    external fun uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sessionverificationcontrollerdelegate(vtable: UniffiVTableCallbackInterface): Unit
    external fun uniffi_matrix_sdk_ffi_fn_method_client_get_session_verification_controller(ptr: Long): Long
    /**
     * Runs synchronously and returns nothing, so the call status is the only sign that the
     * delegate was accepted.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_set_delegate(ptr: Long, delegate: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    external fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_device_verification(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_start_sas_verification(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_approve_verification(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_decline_verification(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_cancel_verification(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_user_verification(ptr: Long, userId: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_useridentity_is_verified(ptr: Long, uniffi_out_err: UniffiRustCallStatus): Byte
    /**
     * Here progressListener travels as a buffer rather than a handle, as it does in
     * enable_recovery, so it goes through a buffer converter before the call.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_wait_for_backup_upload_steady_state(ptr: Long, progressListener: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_wait_for_e2ee_initialization_tasks(ptr: Long): Long
    /**
     * Each state getter pairs with a _listener method. The getter returns a snapshot as a buffer;
     * the listener variant takes a callback handle and synchronously returns a Long handle.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state(ptr: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state_listener(ptr: Long, listener: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state(ptr: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state_listener(ptr: Long, listener: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state(ptr: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state_listener(ptr: Long, listener: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_can_push_encrypted_event_to_device(ptr: Long): Long
    /**
     * isEncrypted and isOneToOne are booleans as 0 or 1, passed by position in that order.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_default_room_notification_mode(ptr: Long, isEncrypted: Byte, isOneToOne: Byte): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_raw_push_rules(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_room_notification_settings(ptr: Long, roomId: RustBuffer.ByValue, isEncrypted: Byte, isOneToOne: Byte): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_rooms_with_user_defined_rules(ptr: Long, enabled: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_is_call_enabled(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_is_invite_for_me_enabled(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_is_room_mention_enabled(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_restore_default_room_notification_mode(ptr: Long, roomId: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_default_room_notification_mode(ptr: Long, isEncrypted: Byte, isOneToOne: Byte, mode: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_invite_for_me_enabled(ptr: Long, enabled: Byte): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_room_mention_enabled(ptr: Long, enabled: Byte): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_room_notification_mode(ptr: Long, roomId: RustBuffer.ByValue, mode: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_unmute_room(ptr: Long, roomId: RustBuffer.ByValue, isEncrypted: Byte, isOneToOne: Byte): Long
    /**
     * The delegate is passed as a buffer here, unlike the Long delegate handles elsewhere in this
     * file, so it must be lowered through a buffer converter.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_delegate(ptr: Long, delegate: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * A top-level function rather than a method: it takes no object handle and returns its result
     * synchronously as a buffer owned by the caller.
     */
    external fun uniffi_matrix_sdk_ffi_fn_func_new_virtual_element_call_widget(elementCallUrl: RustBuffer.ByValue, audioOnly: Byte, joinExisting: Byte, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_matrix_sdk_ffi_fn_method_room_generate_widget_webview_url(ptr: Long, rawUrl: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_widget_driver(ptr: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_widgetdriver_send(ptr: Long, message: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_decline_call(ptr: Long, rtcNotificationEventId: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_client_notification_client(ptr: Long): Long
    external fun uniffi_matrix_sdk_ffi_fn_clone_notificationclient(handle: Long, uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * The requests are serialized into a single buffer, and the result comes back through a
     * future.
     */
    external fun uniffi_matrix_sdk_ffi_fn_method_notificationclient_get_notifications(ptr: Long, requests: RustBuffer.ByValue): Long
    external fun uniffi_matrix_sdk_ffi_fn_method_room_mark_as_read(ptr: Long, receiptType: RustBuffer.ByValue): Long
}
