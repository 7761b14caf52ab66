/*
 * Builds objects for dependency injection from two providers. SendQueues only stores a
 * RustMatrixClient and a RustSyncService. Its nested MetroFactory holds two providers and an
 * integer id. Each call to invoke picks one branch by that id, asks the providers for their values
 * and casts each value to the type the chosen constructor needs. Most branches return a fresh
 * object on every call. Branch 4 instead reuses an instance kept per session in a cache owned by
 * the provided factory object.
 */
package io.element.android.appnav.loggedin

import android.content.Context

import androidx.compose.ui.autofill.PlatformAutofillManagerImpl

import coil3.svg.internal.AndroidSvg

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.root.RootPresenter
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.invite.impl.DefaultSeenInvitesStore
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.messages.impl.crypto.sendfailure.VerifiedUserSendFailureFactory
import io.element.android.features.messages.impl.timeline.DefaultMarkAsFullyRead
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter
import io.element.android.libraries.eventformatter.impl.RoomMembershipContentFormatter
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.room.join.DefaultJoinRoom
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.mediaupload.impl.ImageCompressor
import io.element.android.libraries.mediaupload.impl.ThumbnailFactory
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.permissions.impl.DefaultPermissionsStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider
import io.element.android.services.toolbox.api.systemclock.SystemClock
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider

import io.element.android.libraries.di.ModuleNameRetriever.Cache

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the client and sync service as private constructor properties and does nothing else with
 * them here.
 */
class SendQueues(private val matrixClient: RustMatrixClient, private val syncService: RustSyncService) {
    /**
     * The id is fixed at construction, so one MetroFactory instance always produces the same kind
     * of object. The field names do not describe what the providers return: depending on the id,
     * matrixClient may yield a Context, a room or a presenter factory.
     */
    class MetroFactory(
        val syncService: Provider<*>,
        val matrixClient: InstanceFactory<*>,
        val factoryId: Int,
    ) : Factory<Any> {
        /**
         * Takes the two providers in the opposite order and forwards them to the primary
         * constructor, so both argument orders build the same factory.
         */
        constructor(matrixClient: InstanceFactory<*>, syncService: Provider<*>, factoryId: Int) : this(syncService, matrixClient, factoryId)

        /**
         * A branch calls invoke on a provider each time it needs that value, and the result goes
         * straight into an unchecked cast. A provider that returns a different type throws
         * ClassCastException at that cast.
         */
        override fun invoke(): Any = when(factoryId) {
                    0 -> SendQueues(matrixClient.invoke() as RustMatrixClient, syncService.invoke() as RustSyncService)
                    1 -> DefaultElementCallEntryPoint(matrixClient.invoke() as Context, syncService.invoke() as DefaultActiveCallManager)
                    // The leading integer is passed to ReportRoomPresenter unchanged; it differs
                    // between branches, for example 3 here and 8 for id 6.
                    2 -> ReportRoomPresenter(3, matrixClient.invoke() as RustMatrixClient, syncService.invoke() as DefaultSeenInvitesStore)
                    3 -> DefaultSeenInvitesStoreFactory(matrixClient.invoke() as Context, syncService.invoke() as DefaultSessionObserver)
                    4 -> {
                        // Here the syncService provider must yield the factory that owns both the
                        // cache and the context and observer used for new stores.
                        val module = syncService.invoke() as DefaultSeenInvitesStoreFactory
                        val rustMatrixClient = matrixClient.invoke() as RustMatrixClient
                        // Both the cache key and the scope given to a new store come from the same
                        // client, so a store is tied to that client's session.
                        val sessionId = rustMatrixClient.sessionId
                        val sessionCoroutineScope = rustMatrixClient.sessionCoroutineScope
                        // One store per session, shared through the factory's cache
                        var instance = module.cache[sessionId]
                        // A null lookup means no store exists yet for this session, so a candidate
                        // is built.
                        if (instance == null) {
      instance = DefaultSeenInvitesStore(
                                    module.context,
                                    sessionId,
                                    sessionCoroutineScope,
                                    module.sessionObserver
                                )
      // If another call stored an entry for the same sessionId after the lookup, putIfAbsent
      // returns that entry and the new candidate is dropped. For example, two callers that both
      // miss the cache each build a store; the first inserts A, the second gets A back, and both
      // return A.
      instance = module.cache.putIfAbsent(sessionId, instance) ?: instance
    }
                        // The cached value is typed more widely than the store, so it is narrowed
                        // before being returned.
                        instance as DefaultSeenInvitesStore
                    }
                    // Ids 5, 10 and 27 run the same constructor with the same argument types, and
                    // each call creates a separate ImageCompressor.
                    5 -> ImageCompressor(matrixClient.invoke() as Context, syncService.invoke() as CoroutineDispatchers)
                    6 -> ReportRoomPresenter(8, matrixClient.invoke() as RustMatrixClient, syncService.invoke() as LinkNewMobileHandler)
                    7 -> LiveLocationSharingCoordinator(matrixClient.invoke() as Context, syncService.invoke() as SystemClock)
                    // Unlike the other branches, the syncService value comes first and the
                    // matrixClient value second.
                    8 -> RootPresenter(syncService.invoke() as BuildMeta, matrixClient.invoke() as DefaultPermissionsPresenter.Factory.Impl)
                    9 -> ReportRoomPresenter(10, matrixClient.invoke() as RustMatrixClient, syncService.invoke() as RustEncryptionService)
                    10 -> ImageCompressor(matrixClient.invoke() as Context, syncService.invoke() as CoroutineDispatchers)
                    11 -> ReportRoomPresenter(11, matrixClient.invoke() as JoinedRustRoom, syncService.invoke() as RustEncryptionService)
                    12 -> ReportRoomPresenter(12, matrixClient.invoke() as JoinedRustRoom, syncService.invoke() as VerifiedUserSendFailureFactory)
                    13 -> DefaultMarkAsFullyRead(matrixClient.invoke() as RustMatrixClient, syncService.invoke() as CoroutineDispatchers)
                    14 -> ReportRoomPresenter(13, matrixClient.invoke() as JoinedRustRoom, syncService.invoke() as DefaultSessionPreferencesStore)
                    // The scope comes from whatever the syncService provider returns; this branch
                    // does not create or cancel it.
                    15 -> DefaultNetworkMonitor(matrixClient.invoke() as Context, syncService.invoke() as CoroutineScope)
                    // This is the only ReportRoomPresenter branch that passes no leading integer.
                    16 -> ReportRoomPresenter(matrixClient.invoke() as RustMatrixClient, syncService.invoke() as DefaultEmojiPickerPresenter.Factory.Impl)
                    17 -> AndroidSvg(matrixClient.invoke() as BaseRoom, syncService.invoke() as CoroutineDispatchers)
                    18 -> PollHistoryPresenter(matrixClient.invoke() as JoinedRustRoom, syncService.invoke() as AnalyticsService)
                    19 -> PlatformAutofillManagerImpl(matrixClient.invoke() as Context, syncService.invoke() as BuildMeta)
                    20 -> ThumbnailFactory(matrixClient.invoke() as Context, syncService.invoke() as CoroutineDispatchers)
                    21 -> AndroidFileSizeFormatter(matrixClient.invoke() as Context, syncService.invoke() as BuildVersionSdkIntProvider)
                    22 -> RandomDatabaseSecretProvider(matrixClient.invoke() as RustMatrixClient, syncService.invoke() as CoroutineDispatchers)
                    23 -> RoomMembershipContentFormatter(matrixClient.invoke() as RustMatrixClient, syncService.invoke() as AndroidStringProvider)
                    24 -> RandomDatabaseSecretProvider(matrixClient.invoke() as RustMatrixClient, syncService.invoke() as AndroidStringProvider)
                    25 -> DefaultJoinRoom(matrixClient.invoke() as RustMatrixClient, syncService.invoke() as AnalyticsService)
                    // The provider itself is handed over, not its value
                    26 -> Cache(matrixClient.invoke() as Context, syncService)
                    27 -> ImageCompressor(matrixClient.invoke() as Context, syncService.invoke() as CoroutineDispatchers)
                    // Any id not listed, including negative values or values above 28, falls
                    // through to the else branch and yields a DefaultPermissionStateProvider.
                    28 -> ThumbnailFactory(matrixClient.invoke() as Context, syncService.invoke() as BuildVersionSdkIntProvider)
                    else -> DefaultPermissionStateProvider(matrixClient.invoke() as Context, syncService.invoke() as DefaultPermissionsStore)
      }
    }
}
