/*
 * Runs suspend bodies through `DataStoreImpl$doWithWriteFileLock$2`, which picks a body by an
 * integer and runs it against the receiver passed as block. The first test passes library and UI
 * receivers and checks each body's result or side effect. The second builds a session from an SDK
 * client and checks notification settings, backups, alias resolution, room directory paging and
 * logout. Bodies that wait for an event are launched undispatched and then released by the test.
 */
package androidx.datastore.core

import android.net.Uri
import androidx.camera.camera2.impl.UseCaseCameraRequestControlImpl
import androidx.camera.camera2.pipe.compat.Camera2CaptureSequence
import androidx.camera.camera2.pipe.graph.CameraGraphImpl
import androidx.compose.foundation.text.input.internal.TextFieldCharSequence
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.TextRange
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverFailures
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.alias.ResolvedRoomAlias
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.roomdirectory.RustRoomDirectoryList
import io.element.android.libraries.matrix.session.SessionDatabase
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.preferences.impl.store.SessionPreferencesStoreMigration
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import me.saket.telephoto.zoomable.internal.FocusForwarder
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.NotificationSettings
import org.gallarel.rustcomponents.sdk.RoomDirectorySearchEntriesListener
import org.gallarel.rustcomponents.sdk.RoomDirectorySearchEntryUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WriteFileLockBlockTest {
    /**
     * Casts the object built from the receiver, null and the integer to a no-argument suspend
     * function and awaits it, so each call runs one body to completion.
     */
    private suspend fun run(block: Any?, classId: Int): Any? =
        (`DataStoreImpl$doWithWriteFileLock$2`(block, null, classId) as suspend () -> Any?).invoke()

    /**
     * Returns what the body threw, or null if it finished normally.
     */
    private suspend fun failure(block: Any?, classId: Int) = runCatching { run(block, classId) }.exceptionOrNull()

    @Test
    fun libraryBodiesRunOnTheirReceivers() = runBlocking {
        val file = File.createTempFile("store", ".txt").apply { deleteOnExit() }
        run(`FileWriteScope$writeData$2`(file, "one\ntwo".toByteArray()), 0)
        // Body 0 wrote the given bytes to the file, newline included.
        assertEquals("one\ntwo", file.readText())

        val graph = CameraGraphImpl()
        assertEquals(true, (run(UseCaseCameraRequestControlImpl(graph), 1) as Deferred<*>).await())
        // Body 1 returns a Deferred that completes with true and leaves the graph's torch on.
        assertTrue(graph.torchOn)

        val sequence = Camera2CaptureSequence()
        // An undispatched start runs the body up to its first suspension, so it stays active until
        // onCaptureStarted lets it finish.
        val capture = launch(start = CoroutineStart.UNDISPATCHED) { run(sequence, 2) }
        assertTrue(capture.isActive)
        sequence.onCaptureStarted()
        capture.join()

        val behaviors = PlatformSelectionBehaviorsImpl()
        val selection = TextFieldSelectionState(TransformedTextFieldState(TextFieldCharSequence("hello", TextRange(1, 4).packedValue)))
        run(TextFieldCoreModifierNode(selection, behaviors), 3)
        // Body 3 copies the selected range 1..4 of "hello", which is "ell", shows the full text
        // through the platform behaviors and shows the toolbar.
        assertEquals("ell", selection.clipboardEntry)
        assertEquals("hello", behaviors.shownText)
        assertTrue(selection.textToolbarShown)

        val manager = TextFieldSelectionManager(kotlin.Pair("world", TextRange(0, 2)), null)
        run(manager, 4)
        // Body 4 copies range 0..2 of "world", which is "wo", and shows the toolbar through the
        // manager's provider.
        assertEquals("wo", manager.clipboardEntry)
        assertTrue(manager.textToolbarShownViaProvider)

        val tooltip = TooltipStateImpl()
        val showing = launch(start = CoroutineStart.UNDISPATCHED) { run(tooltip, 5) }
        assertTrue(tooltip.transition.targetState)
        // Body 5 sets the tooltip's target to shown and then waits until the test resumes its job.
        tooltip.job!!.resumeWith(Result.success(Unit))
        showing.join()

        assertEquals(Unit, run(SessionPreferencesStoreMigration(), 6))

        val media = LocalMedia(Uri.fromFile(file), MediaInfo(null, null, null, null, null, null, null, null, null, null, null, null, null, null))
        val dispatchers = CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Unconfined)
        // Body 13 reads the media file through the presenter and returns its lines.
        assertEquals(listOf("one", "two"), run(FileViewerPresenter(RuntimeEnvironment.getApplication(), dispatchers, null, null, null, media), 13))

        val forwarded = mutableListOf<Boolean>()
        val focused = mutableStateOf(false)
        val forwarding = launch(start = CoroutineStart.UNDISPATCHED) { run(FocusForwarder(focused) { forwarded.add(it) }, 14) }
        // The first yield lets the body record the initial false. Sending apply notifications
        // after the write makes the change visible, and the second yield lets the body record true
        // before the cancel stops it.
        yield()
        focused.value = true
        Snapshot.sendApplyNotifications()
        yield()
        forwarding.cancel()
        assertEquals(listOf(false, true), forwarded)
    }

    @Test
    fun sessionBodiesGoThroughTheSdkClient() = runBlocking {
        val sdkClient = ClientBuilder().homeserverUrl("https://example.org").build()
        // Storing the user's data gives the store a latest session id, which the logout below must
        // clear.
        val sessionStore = DatabaseSessionStore(SessionDatabase(RuntimeEnvironment.getApplication())).apply { storeData(UserId("@alice:example.org")) }
        val client = RustMatrixClient(UserId("@alice:example.org"), CoroutineScope(SupervisorJob()), sdkClient, sessionStore)
        val encryption = RustEncryptionService(client)

        assertTrue(run(sdkClient, 11) is NotificationSettings)
        sdkClient.encryption().enableBackups()
        // Body 8 reports true once backups are enabled, and false after body 10 runs with the same
        // encryption service, so body 10 changes what body 8 reads.
        assertEquals(true, run(RootPresenter(client, encryption, null), 8))
        run(ReportRoomPresenter(encryption), 10)
        assertEquals(false, run(RootPresenter(client, encryption, null), 8))
        val general = ResolvedRoomAlias(RoomId("!general:example.org"), listOf("example.org"))
        // A known alias resolves to its room id and server list.
        assertEquals(general, run(ReportRoomPresenter("#general:example.org", client), 9))
        // An alias with no room gives the UnknownAlias failure object itself, while a string that
        // is not an alias fails with a ClientException.
        assertSame(RoomAliasResolverFailures.UnknownAlias, failure(ReportRoomPresenter("#nowhere:example.org", client), 9))
        assertTrue(failure(ReportRoomPresenter("nowhere", client), 9) is ClientException)
        // A search loads its first page; body 12 loads the next one, of the rooms whose name or alias matches.
        val search = sdkClient.roomDirectorySearch()
        var listed = emptyList<String?>()
        // Each update is expected to hold one Reset, whose values replace the listed names.
        search.results(object : RoomDirectorySearchEntriesListener {
            override fun onUpdate(roomEntriesUpdate: List<RoomDirectorySearchEntryUpdate>) {
                listed = (roomEntriesUpdate.single() as RoomDirectorySearchEntryUpdate.Reset).values.map { it.name }
            }
        })
        // With a page size of 1, only General is listed. Matching ignores case, since "EN" finds
        // "General".
        search.search("EN", 1u, null)
        assertEquals(listOf("General"), listed)
        // Body 12 loads the next page, returns Unit and adds Garden.
        assertEquals(Unit, run(RustRoomDirectoryList(search), 12))
        assertEquals(listOf("General", "Garden"), listed)
        search.search("#ros", 10u, null)
        // After the alias query with a page size of 10, the list after body 12 holds only Roses.
        run(RustRoomDirectoryList(search), 12)
        assertEquals(listOf("Roses"), listed)

        val cache = MatrixSessionCache().apply { add(client) }
        run(PinUnlockPresenter(null, null, DefaultLogoutUseCase(null, cache), null, null), 7)
        // Body 7 logs out through the use case, which removes the client from the cache and clears
        // the store's latest session.
        assertNull(cache.getOrNull(client.sessionId))
        assertNull(sessionStore.getLatestSessionId())
        // Body 12 on a search that was never started fails with a ClientException.
        assertTrue(failure(RustRoomDirectoryList(sdkClient.roomDirectorySearch()), 12) is ClientException)
    }
}
