/*
 * Builds the object selected by classId from a single injected Provider, so one Factory class
 * serves many bindings. On each invoke, the provider is called once, its result is cast to the
 * type that the chosen branch expects, and the result is passed to a constructor. The only state
 * is the two constructor fields, and nothing is cached: every call asks the provider again and
 * returns a newly built object. A classId outside 0 to 28 falls through to the last branch instead
 * of failing.
 */
package io.element.android.features.migration.impl

import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.PreferenceDataStore

import coil3.svg.internal.AndroidSvg

import com.caverock.androidsvg.SVG

import dev.chrisbanes.haze.Pool
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

import io.element.android.features.analytics.impl.AnalyticsOptInPresenter
import io.element.android.features.announcement.impl.DefaultAnnouncementService
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.features.contentscanner.impl.DefaultEventContentValidationCache
import io.element.android.features.createroom.impl.configureroom.CreateRoomConfig
import io.element.android.features.createroom.impl.configureroom.JoinRuleItem
import io.element.android.features.createroom.impl.configureroom.RoomVisibilityState
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.knockrequests.impl.data.KnockRequestsService
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler
import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.messages.impl.timeline.factories.event.TimelineItemContentStateFactory
import io.element.android.features.migration.impl.migrations.AppMigration01
import io.element.android.features.migration.impl.migrations.AppMigration03
import io.element.android.features.poll.impl.actions.DefaultEndPollAction
import io.element.android.features.poll.impl.actions.DefaultSendPollResponseAction
import io.element.android.features.poll.impl.model.DefaultPollContentStateFactory
import io.element.android.features.preferences.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.logs.DefaultLogFilesRemover
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.eventformatter.impl.DefaultTimelineEventFormatter
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.matrix.impl.scanner.RustContentScanner
import io.element.android.libraries.mediaviewer.impl.datasource.VirtualItemFactory
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.slashcommands.impl.DefaultSlashCommandService
import io.element.android.services.analytics.api.AnalyticsService

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow

// Shared factory body: classId selects which binding is built from the single provider.
class DefaultMigrationStore {
    /**
     * Both fields are fixed at construction; classId stays the same for the life of the instance,
     * so one instance always yields the same kind of object.
     */
    class MetroFactory(
      @JvmField val preferenceDataStoreFactory: Provider<*>,
      @JvmField val classId: Int,
    ) : Factory<Any?> {

      /**
       * Returns Any?, so callers must cast the result to the type their binding expects; a
       * mismatch between classId and the provider's actual type surfaces here as a
       * ClassCastException from the `as` casts.
       */
      override operator fun invoke(): Any? {
        // Reads the field once into a local of the same name, which shadows it for every branch
        // below.
        val preferenceDataStoreFactory = this.preferenceDataStoreFactory
        // For example, classId 6 takes the provider value as a KnockRequestsService and returns
        // LeaveSpacePresenter(4, service), while classId 29 or -1 reaches the else branch.
        return when (classId) {
          0 -> {
              // Branches 0 and 1 take the same provider type and differ only in the integer passed
              // to PreferenceDataStore.
              val factory = preferenceDataStoreFactory() as DefaultPreferencesDataStoreFactory
              PreferenceDataStore(factory, 2)
          }
          1 -> {
              val factory = preferenceDataStoreFactory() as DefaultPreferencesDataStoreFactory
              PreferenceDataStore(factory, 1)
          }
          2 -> {
              val provider = preferenceDataStoreFactory() as DefaultJsonProvider
              // The provider value must be a DefaultJsonProvider; any other type fails the cast
              // before the serializer is built.
              WidgetMessageSerializer(provider, 0)
          }
          3 -> {
              val scanner = preferenceDataStoreFactory() as RustContentScanner
              DefaultEventContentValidationCache(scanner)
          }
          4 -> {
              // The provider is still called and its value cast, which enforces the expected type,
              // but the value itself is not used to build the result.
              preferenceDataStoreFactory() as DefaultRoomAliasHelper
              // The returned object is the AndroidSvg itself, with its svg property set before it
              // is handed out.
              val svg = AndroidSvg()
              val visibility = RoomVisibilityState.Private(JoinRuleItem.PrivateVisibility.Private)
              val vector = persistentListOf<Any?>()
              // Every call gets its own MutableStateFlow, seeded with an empty persistent list and
              // private visibility, so state is not shared between the objects this branch
              // returns.
              svg.svg = MutableStateFlow(CreateRoomConfig(null, null, null, vector, visibility, null))
              svg
          }
          5 -> {
              val impl = preferenceDataStoreFactory() as RoomListSearchDataSource.Factory.Impl
              // Branches 5, 6 and 8 all build LeaveSpacePresenter, each with a different leading
              // integer and a differently typed provider value.
              LeaveSpacePresenter(3, impl)
          }
          6 -> {
              val service = preferenceDataStoreFactory() as KnockRequestsService
              LeaveSpacePresenter(4, service)
          }
          7 -> {
              val impl = preferenceDataStoreFactory() as DefaultPermissionsPresenter.Factory.Impl
              ReportRoomPresenter(impl)
          }
          8 -> {
              val handler = preferenceDataStoreFactory() as LinkNewDesktopHandler
              LeaveSpacePresenter(6, handler)
          }
          9 -> {
              val holder = preferenceDataStoreFactory() as DeviceUnlockCallbackHolder
              // Pool receives the holder together with the fixed integer 28.
              Pool(28, holder)
          }
          10 -> {
              val config = preferenceDataStoreFactory() as LockScreenConfig
              // Branches 10, 13, 14 and 16 all return LogoutNode.MetroFactory, each wrapping a
              // differently typed provider value.
              LogoutNode.MetroFactory(config)
          }
          11 -> {
              val service = preferenceDataStoreFactory() as RustMatrixAuthenticationService
              DefaultQrCodeLoginManager(service)
          }
          12 -> {
              val meta = preferenceDataStoreFactory() as BuildMeta
              AnalyticsOptInPresenter(meta)
          }
          13 -> {
              val service = preferenceDataStoreFactory() as RustRoomListService
              LogoutNode.MetroFactory(service)
          }
          14 -> {
              val service = preferenceDataStoreFactory() as DefaultSlashCommandService
              LogoutNode.MetroFactory(service)
          }
          15 -> {
              // Because of type erasure, this cast checks only that the value is a Map; key and
              // value types are not verified here.
              val map = preferenceDataStoreFactory() as Map<*, *>
              TimelineItemPresenterFactories(map)
          }
          16 -> {
              val factory = preferenceDataStoreFactory() as DefaultPollContentStateFactory
              LogoutNode.MetroFactory(factory)
          }
          17 -> {
              val formatter = preferenceDataStoreFactory() as DefaultTimelineEventFormatter
              // Branches 17, 18 and 19 build the same type from the same input, so these classIds
              // yield separate but equivalently built instances.
              TimelineItemContentStateFactory(formatter)
          }
          18 -> {
              val formatter = preferenceDataStoreFactory() as DefaultTimelineEventFormatter
              TimelineItemContentStateFactory(formatter)
          }
          19 -> {
              val formatter = preferenceDataStoreFactory() as DefaultTimelineEventFormatter
              TimelineItemContentStateFactory(formatter)
          }
          20 -> {
              val formatter = preferenceDataStoreFactory() as DefaultDateFormatter
              VirtualItemFactory(formatter)
          }
          21 -> {
              val migration = preferenceDataStoreFactory() as AppMigration01
              // Branches 21, 22 and 23 all construct AppMigration03 and are told apart by the
              // leading integer and the type of the second argument.
              AppMigration03(0, migration)
          }
          22 -> {
              val remover = preferenceDataStoreFactory() as DefaultLogFilesRemover
              AppMigration03(2, remover)
          }
          23 -> {
              val service = preferenceDataStoreFactory() as DefaultAnnouncementService
              AppMigration03(3, service)
          }
          24 -> {
              // As in branch 25, the AnalyticsService is fetched and type-checked, but the action
              // is built with no arguments.
              preferenceDataStoreFactory() as AnalyticsService
              DefaultEndPollAction()
          }
          25 -> {
              preferenceDataStoreFactory() as AnalyticsService
              DefaultSendPollResponseAction()
          }
          26 -> {
              val compat = preferenceDataStoreFactory() as NotificationManagerCompat
              DefaultSystemNotificationsEnabledProvider(compat)
          }
          27 -> {
              val meta = preferenceDataStoreFactory() as BuildMeta
              // The BuildMeta from the provider is passed straight to the SVG constructor, as in
              // branch 12 for AnalyticsOptInPresenter.
              SVG(meta)
          }
          28 -> {
              val provider = preferenceDataStoreFactory() as DefaultBugReporterUrlProvider
              DefaultRageshakeFeatureAvailability(provider)
          }
          else -> {
              // This is the catch-all for every classId not matched above, including negative
              // values and values above 28, so an unexpected id builds a PreferencesCrashDataStore
              // instead of throwing.
              val factory = preferenceDataStoreFactory() as DefaultPreferencesDataStoreFactory
              PreferencesCrashDataStore(factory)
          }
        }
      }
    }
}
