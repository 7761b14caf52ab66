package io.element.android.features.reportroom.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.`DataStoreImpl$doWithWriteFileLock$2`
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverState
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryEvent
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryState
import io.element.android.libraries.matrix.api.room.alias.ResolvedRoomAlias
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.roomdirectory.RustRoomDirectoryList
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.RoomDescription
import org.gallarel.rustcomponents.sdk.RoomDirectorySearchEntriesListener
import org.gallarel.rustcomponents.sdk.RoomDirectorySearchEntryUpdate
import androidx.compose.ui.node.restartable
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.logout.impl.direct.presentDirectLogout
import io.element.android.features.ftue.impl.sessionverification.choosemode.presentChooseSelfVerificationMode
import io.element.android.features.messages.impl.crypto.identity.IdentityChangeState
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.room.RoomMembershipState
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

class ReportRoomPresenter(vararg val dependencies: Any?) : Presenter<Any?> {
    /**
     * The first dependency: the room alias to resolve, the id of the room to report, the merged binding's id (11: the identity
     * changes of a room), or the encryption service where that comes first.
     */
    val roomId get() = dependencies[0]

    /** The second dependency: the client that resolves the alias. */
    val matrixClient get() = dependencies[1]

    /** The room directory's typed search, which the presenter keeps (so it outlives the view, as the directory's node does). */
    private val directoryQuery = mutableStateOf("")

    /**
     * The state of the screen this presenter stands for: the alias resolver's with an alias first, the room report's with
     * a room id, the room's identity changes with id 11, else the room directory's.
     */
    fun present(composer: Composer, changed: Int): Any = when (roomId) {
        is String -> presentAliasResolver(composer)
        is RoomId -> presentReport(composer)
        11 -> presentIdentityChanges(composer)
        10 -> presentDirectLogout(composer)
        is RustEncryptionService -> presentChooseSelfVerificationMode(composer)
        else -> presentRoomDirectory(composer)
    }

    /**
     * As the identity change presenter of a room (id 11, over the joined room and the encryption service; lowered form): the
     * room's joined members whose identity, which the account had verified, has changed; withdrawing the verification of
     * one reads them again.
     */
    private fun presentIdentityChanges(composer: Composer): IdentityChangeState {
        val room = dependencies[1] as JoinedRustRoom
        val encryption = dependencies[2] as RustEncryptionService
        val violations = composer.cache(false) { mutableStateOf(emptyList<RoomMember>()) }
        val reads = composer.cache(false) { mutableIntStateOf(0) }
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        val read: suspend CoroutineScope.() -> Unit = {
            violations.value = room.members().filter {
                it.membership == RoomMembershipState.JOIN && encryption.userIdentity(it.userId)?.hasVerificationViolation() == true
            }
        }
        LaunchedEffect(reads.intValue, read as Function2<*, *, *>, composer, 0)
        return IdentityChangeState(violations.value) { userId ->
            scope.launch {
                encryption.userIdentity(userId)?.withdrawVerification()
                reads.intValue++
            }
        }
    }

    /**
     * As the alias resolver's presenter (lowered form): the alias, and the outcome of resolving it through the data store
     * body 9 (null while it resolves): the resolved alias, or the failure (UnknownAlias for an alias no room has).
     */
    @Suppress("UNCHECKED_CAST")
    private fun presentAliasResolver(composer: Composer): RoomAliasResolverState {
        val resolveState = composer.cache(false) { mutableStateOf<Result<ResolvedRoomAlias>?>(null) }
        val resolve: suspend CoroutineScope.() -> Unit = {
            resolveState.value = runCatching { (`DataStoreImpl$doWithWriteFileLock$2`(this@ReportRoomPresenter, null, 9) as suspend () -> Any?)() as ResolvedRoomAlias }
        }
        LaunchedEffect(roomId, resolve as Function2<*, *, *>, composer, 0)
        return RoomAliasResolverState(roomId as String, resolveState.value)
    }

    /**
     * As the room directory's presenter (lowered form): the typed search it keeps and the rooms found for it once trimmed, a page
     * of [DIRECTORY_PAGE] at a time, from the directory of the client's homeserver (the second dependency, the directory
     * service, holds the client); more are loaded (the data store body 12) while the last page came full.
     */
    @Suppress("UNCHECKED_CAST")
    private fun presentRoomDirectory(composer: Composer): RoomDirectoryState {
        val query = directoryQuery
        val rooms = composer.cache(false) { mutableStateOf(emptyList<RoomDescription>()) }
        val pages = composer.cache(false) { mutableIntStateOf(1) }
        val directoryList = composer.cache(false) {
            RustRoomDirectoryList((((matrixClient as VideoCompressor).dependencies[0]) as RustMatrixClient).innerClient.roomDirectorySearch())
        }
        val scope = composer.cache(false) { createCompositionCoroutineScope(EmptyCoroutineContext, composer) }
        val search: suspend CoroutineScope.() -> Unit = {
            directoryList.inner.results(object : RoomDirectorySearchEntriesListener {
                override fun onUpdate(roomEntriesUpdate: List<RoomDirectorySearchEntryUpdate>) {
                    rooms.value = (roomEntriesUpdate.last() as RoomDirectorySearchEntryUpdate.Reset).values
                }
            }).also { handle -> try { awaitCancellation() } finally { handle.destroy() } }
        }
        LaunchedEffect(directoryList, search as Function2<*, *, *>, composer, 0)
        val filter: suspend CoroutineScope.() -> Unit = {
            pages.intValue = 1
            directoryList.inner.search(query.value.trim().ifEmpty { null }, DIRECTORY_PAGE.toUInt(), null)
        }
        LaunchedEffect(query.value, filter as Function2<*, *, *>, composer, 0)
        return RoomDirectoryState(query.value, rooms.value, rooms.value.size >= pages.intValue * DIRECTORY_PAGE) { event ->
            when (event) {
                is RoomDirectoryEvent.Search -> query.value = event.query
                RoomDirectoryEvent.LoadMore -> scope.launch {
                    (`DataStoreImpl$doWithWriteFileLock$2`(directoryList, null, 12) as suspend () -> Any?)()
                    pages.intValue++
                }
            }
        }
    }

    /** Restarts with the typed room address and its listener (lowered form); it resolves nothing itself. */
    fun RoomAddressStateEffect(address: String, onChange: Function1<*, *>, composer: Composer, changed: Int) =
        restartable(composer, 1624283617, ComposerModeViewKtLambda(this, address, onChange, changed, 9)) {}

    /**
     * The report of the room [roomId] through the session's [matrixClient] (lowered form): the reason as typed, whether
     * the user also leaves the room (which the node does), and whether the report went; Report sends it.
     */
    private fun presentReport(composer: Composer): ReportRoomState {
        val reason = composer.cache(false) { mutableStateOf("") }
        val leave = composer.cache(false) { mutableStateOf(false) }
        val reported = composer.cache(false) { mutableStateOf(false) }
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        return ReportRoomState(reason.value, leave.value, reported.value) { event ->
            when (event) {
                is ReportRoomEvent.UpdateReason -> reason.value = event.reason
                ReportRoomEvent.ToggleLeaveRoom -> leave.value = !leave.value
                ReportRoomEvent.Report -> scope.launch {
                    val client = matrixClient as RustMatrixClient
                    val result = client.getRoom(roomId as RoomId)?.let { JoinedRustRoom(it).reportRoom(reason.value.trim().ifEmpty { null }) }
                    if (result?.isSuccess == true) reported.value = true
                }
            }
        }
    }

    companion object {
        /** How many rooms a page of the room directory holds. */
        const val DIRECTORY_PAGE = 3
    }

    /** Assisted factory of [ReportRoomPresenter]; [Impl] holds the holder of the client's provider. */
    interface Factory {
        fun create(roomId: RoomId): ReportRoomPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(roomId: RoomId) =
                ReportRoomPresenter(roomId, ((delegateFactory as LogoutNode.MetroFactory).presenter as DefaultAudioFocus.MetroFactory).invoke().let { it as DefaultAudioFocus }.dependencies[0])
        }
    }
}
