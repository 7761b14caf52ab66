/*
 * Builds objects for a dependency graph through one shared factory class whose integer selector,
 * fixed at construction, picks which object a call produces. Each call to invoke runs one branch,
 * which calls each of the four stored factories once, casts every result to the type that branch
 * needs, and passes them to a single constructor. Because the selector is immutable, a given
 * instance takes the same branch on every call. The result is built anew on each call and never
 * stored.
 */
package io.element.android.features.invite.impl

import android.content.Context

import coil3.ImageLoader

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.root.RootPresenter
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.messages.impl.timeline.factories.event.TimelineItemContentFactory
import io.element.android.features.messages.impl.utils.messagesummary.DefaultMessageSummaryFormatter
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.preferences.impl.moderation.DefaultMediaPreviewConfigStateStore
import io.element.android.features.preferences.impl.tasks.DefaultMarkRoomAsRead
import io.element.android.features.startchat.impl.DefaultStartDMAction
import io.element.android.features.startchat.impl.userlist.DefaultUserListPresenter.DefaultUserListFactory.Impl
import io.element.android.features.startchat.impl.userlist.UserListDataStore.MetroFactory as UserListDataStoreMetroFactory
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.room.join.DefaultJoinRoom
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaviewer.impl.datasource.MediaItemsPostProcessor
import io.element.android.libraries.mediaviewer.impl.datasource.MediaTimeline
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaGalleryDataSource
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaItemsFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser.MetroFactory as OAuthUrlParserMetroFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import io.element.android.libraries.push.impl.notifications.DefaultActiveNotificationsProvider
import io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDisplayer
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.factories.action.MarkAsReadActionFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as TestPushMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest.MetroFactory as IgnoredUsersTestMetroFactory
import io.element.android.libraries.usersearch.impl.MatrixUserRepository
import io.element.android.services.toolbox.api.systemclock.SystemClock
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.x.intent.DefaultIntentProvider
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider

import io.element.android.libraries.di.ModuleNameRetriever.Cache

import kotlinx.coroutines.CoroutineScope

import okhttp3.Dispatcher

class DefaultAcceptInvite {
    /**
     * Shared factory that builds one of several bindings, selected by [classId],
     * from one instance and three providers.
     */
    class MetroFactory : Factory<Any> {
        /**
         * Selects the branch in invoke; values 0 to 14 have their own cases and any other value,
         * including 15 and negatives, falls to the else branch.
         */
        @JvmField
        val classId: Int

        /**
         * Its result is cast to a different type per branch (for example RustMatrixClient in 0,
         * Context in 1, JoinedRustRoom in 2, Impl in 7, BaseRoom in 9), so what it must supply
         * depends on classId.
         */
        @JvmField
        val client: InstanceFactory<*>

        /**
         * Like the other two providers it is typed loosely; the concrete type expected from it is
         * fixed only by the cast in the chosen branch.
         */
        @JvmField
        val joinRoom: Provider<*>

        /**
         * Called once per invoke, third or fourth among the providers depending on the branch.
         */
        @JvmField
        val notificationCleaner: Provider<*>

        /**
         * Supplies the fourth constructor argument in most branches; its expected type again
         * varies by classId.
         */
        @JvmField
        val seenInvitesStore: Provider<*>

        /**
         * Takes its arguments in a different order from the fields and assigns each by name, so
         * the order of parameters does not affect which field gets which factory.
         */
        constructor(
            joinRoom: OAuthUrlParserMetroFactory,
            notificationCleaner: IgnoredUsersTestMetroFactory,
            client: InstanceFactory<*>,
            seenInvitesStore: TestPushMetroFactory,
        ) {
            // Selector 15 has no case of its own, so instances made here always build through the
            // else branch.
            classId = 15
            this.joinRoom = joinRoom
            this.notificationCleaner = notificationCleaner
            this.client = client
            this.seenInvitesStore = seenInvitesStore
        }

        /**
         * General form: the caller chooses the selector, and any value outside 0 to 14 lands in
         * the else branch rather than failing.
         */
        constructor(
            client: InstanceFactory<*>,
            joinRoom: Provider<*>,
            notificationCleaner: Provider<*>,
            seenInvitesStore: Provider<*>,
            classId: Int,
        ) {
            this.classId = classId
            this.client = client
            this.joinRoom = joinRoom
            this.notificationCleaner = notificationCleaner
            this.seenInvitesStore = seenInvitesStore
        }

        /**
         * The selector is fixed to 8 below, so joinRoom here must yield an AndroidStringProvider
         * when invoked, as case 8 casts it.
         */
        constructor(
            joinRoom: TestPushMetroFactory,
            client: InstanceFactory<*>,
            notificationCleaner: Provider<*>,
            seenInvitesStore: Provider<*>,
        ) {
            classId = 8
            this.joinRoom = joinRoom
            this.client = client
            this.notificationCleaner = notificationCleaner
            this.seenInvitesStore = seenInvitesStore
        }

        /**
         * A provider that returns an object of the wrong type makes the matching cast throw
         * ClassCastException, and the constructor for that branch is then never reached.
         */
        override fun invoke(): Any {
            return when (classId) {
                // Branches 0 and 1 both call ImageLoader.Builder with four arguments, differing
                // only in what each provider is cast to.
                0 -> {
                    val matrixClient = client() as RustMatrixClient
                    val room = joinRoom() as DefaultJoinRoom
                    val manager = notificationCleaner() as DefaultNotificationDrawerManager
                    val store = seenInvitesStore() as DefaultSeenInvitesStore
                    ImageLoader.Builder(matrixClient, room, manager, store)
                }
                1 -> {
                    val context = client() as Context
                    val provider = joinRoom() as MatrixClientProvider
                    val holder = notificationCleaner() as DefaultImageLoaderHolder
                    val loader = seenInvitesStore() as DefaultNotificationBitmapLoader
                    ImageLoader.Builder(context, provider, holder, loader)
                }
                // Branches 2, 3 and 4 all construct LoginModePresenter with four cast values plus
                // a fixed integer (9, 12 and 13 respectively).
                2 -> {
                    val room = client() as JoinedRustRoom
                    val factory = joinRoom() as TimelineItemContentFactory
                    val formatter = notificationCleaner() as DefaultMessageSummaryFormatter
                    val dateFormatter = seenInvitesStore() as DefaultDateFormatter
                    LoginModePresenter(room, factory, formatter, dateFormatter, 9)
                }
                3 -> {
                    val matrixClient = client() as RustMatrixClient
                    val service = joinRoom() as DefaultFeatureFlagService
                    val helper = notificationCleaner() as AndroidClipboardHelper
                    val dispatcher = seenInvitesStore() as SnackbarDispatcher
                    LoginModePresenter(matrixClient, service, helper, dispatcher, 12)
                }
                4 -> {
                    val matrixClient = client() as RustMatrixClient
                    val store = joinRoom() as DefaultSessionPreferencesStore
                    val mediaPreviewConfigStateStore = notificationCleaner() as DefaultMediaPreviewConfigStateStore
                    val scope = seenInvitesStore() as CoroutineScope
                    LoginModePresenter(matrixClient, store, mediaPreviewConfigStateStore, scope, 13)
                }
                // Combines a client, a drawer manager, a preferences store and dispatchers into
                // one DefaultMarkRoomAsRead.
                5 -> {
                    val matrixClient = client() as RustMatrixClient
                    val manager = joinRoom() as DefaultNotificationDrawerManager
                    val store = notificationCleaner() as DefaultSessionPreferencesStore
                    val dispatchers = seenInvitesStore() as CoroutineDispatchers
                    DefaultMarkRoomAsRead(matrixClient, manager, store, dispatchers)
                }
                // The third provider is only checked to be some Presenter; its type argument is
                // erased at runtime, so a presenter of any state type passes the cast.
                6 -> {
                    val room = client() as JoinedRustRoom
                    val dispatchers = joinRoom() as CoroutineDispatchers
                    val presenter = notificationCleaner() as Presenter<*>
                    val service = seenInvitesStore() as RustEncryptionService
                    PollHistoryPresenter(room, dispatchers, presenter, service)
                }
                // Only branch that takes five dependencies: four from the stored providers and one
                // fetched in between from UserListDataStoreMetroFactory.invoke.
                7 -> {
                    val impl = client() as Impl
                    val repository = joinRoom() as MatrixUserRepository
                    // Evaluated after joinRoom and before notificationCleaner, so the providers
                    // and this factory are called in exactly that sequence.
                    val provider = UserListDataStoreMetroFactory.invoke() as RandomDatabaseSecretProvider
                    val action = notificationCleaner() as DefaultStartDMAction
                    val meta = seenInvitesStore() as BuildMeta
                    RootPresenter(impl, repository, provider, action, meta)
                }
                // Reads joinRoom before client, the reverse of most branches; with providers that
                // have side effects, this order decides which runs first.
                8 -> {
                    val provider = joinRoom() as AndroidStringProvider
                    val matrixClient = client() as RustMatrixClient
                    val meta = notificationCleaner() as BuildMeta
                    val builder = seenInvitesStore() as DefaultPermalinkBuilder
                    DefaultInviteFriendsUseCase(provider, matrixClient, meta, builder)
                }
                // Builds the media gallery data source from a room, its media timeline, an item
                // factory and a post processor, each taken from one provider.
                9 -> {
                    val room = client() as BaseRoom
                    val timeline = joinRoom() as MediaTimeline
                    val factory = notificationCleaner() as TimelineMediaItemsFactory
                    val processor = seenInvitesStore() as MediaItemsPostProcessor
                    TimelineMediaGalleryDataSource(room, timeline, factory, processor)
                }
                // Constructs a Cache from a context, an intent provider, a clock and notification
                // action ids.
                10 -> {
                    val context = client() as Context
                    val provider = joinRoom() as DefaultIntentProvider
                    val clock = notificationCleaner() as SystemClock
                    val ids = seenInvitesStore() as NotificationActionIds
                    Cache(context, provider, clock, ids)
                }
                // Branches 11 to 14 run identical code, so those four selectors all produce a
                // MarkAsReadActionFactory from the same four casts.
                11 -> {
                    val context = client() as Context
                    val ids = joinRoom() as NotificationActionIds
                    val provider = notificationCleaner() as AndroidStringProvider
                    val clock = seenInvitesStore() as SystemClock
                    MarkAsReadActionFactory(context, ids, provider, clock)
                }
                12 -> {
                    val context = client() as Context
                    val ids = joinRoom() as NotificationActionIds
                    val provider = notificationCleaner() as AndroidStringProvider
                    val clock = seenInvitesStore() as SystemClock
                    MarkAsReadActionFactory(context, ids, provider, clock)
                }
                13 -> {
                    val context = client() as Context
                    val ids = joinRoom() as NotificationActionIds
                    val provider = notificationCleaner() as AndroidStringProvider
                    val clock = seenInvitesStore() as SystemClock
                    MarkAsReadActionFactory(context, ids, provider, clock)
                }
                14 -> {
                    val context = client() as Context
                    val ids = joinRoom() as NotificationActionIds
                    val provider = notificationCleaner() as AndroidStringProvider
                    val clock = seenInvitesStore() as SystemClock
                    MarkAsReadActionFactory(context, ids, provider, clock)
                }
                else -> {
                    // Reached for selector 15 from the first constructor and for any other
                    // unmatched value; here joinRoom and notificationCleaner are called before
                    // client.
                    val provider = joinRoom() as DefaultActiveNotificationsProvider
                    val displayer = notificationCleaner() as DefaultNotificationDisplayer
                    val context = client() as Context
                    val stringProvider = seenInvitesStore() as AndroidStringProvider
                    // Passes the fixed integer 4 as the fifth argument alongside the four cast
                    // values.
                    Dispatcher(provider, displayer, context, stringProvider, 4)
                }
            }
        }
    }
}
