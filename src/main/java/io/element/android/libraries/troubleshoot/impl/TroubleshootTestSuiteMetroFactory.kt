/*
 * Builds one of ten different objects on demand from a single Factory<Any> class, choosing which
 * by the integer classId. Each constructor stores four dependency providers into the same four
 * fields, though in a different order per overload, and all but the first also take classId. The
 * first constructor fixes classId to 3. On invoke(), the chosen branch calls its four providers,
 * casts each result to the type that branch expects, and passes them to a constructor. A provider
 * wired to the wrong field for its classId fails only at invoke time, with a ClassCastException.
 */
package io.element.android.libraries.troubleshoot.impl

import android.content.Context

import androidx.appcompat.widget.TooltipPopup
import androidx.webkit.internal.AssetHelper
import androidx.work.impl.AutoMigration_14_15

import coil3.ImageLoader

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory

import io.element.android.appnav.root.RootPresenter
import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.roomdetails.impl.di.`RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.timeline.RustTimeline
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.impl.notifications.DefaultActiveNotificationsProvider
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushPushConfigProvider
import io.element.android.libraries.pushproviders.unifiedpush.troubleshoot.UnifiedPushMatrixGatewayTest
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.voiceplayer.impl.DefaultVoiceMessagePresenterFactory
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider

import io.element.android.libraries.di.ModuleNameRetriever

import kotlinx.coroutines.CoroutineScope

import okhttp3.Dispatcher

/**
 * In this file the outer class only wraps the nested factory.
 */
class TroubleshootTestSuite {
    /**
     * The result type is erased to Any, so callers must cast the built object to the type their
     * classId produces.
     */
    class MetroFactory : Factory<Any> {

      // Selects which binding this shared factory produces.
      @JvmField val classId: Int

      /**
       * Despite its name, this holds whatever the branch reads first-hand here: a UserId source in
       * branches 0 and 8, a CoroutineScope in branch 3, a RustEncryptionService in branch 6.
       */
      @JvmField val sessionId: Provider<*>

      /**
       * Typed as Factory rather than Provider because every branch casts it to a concrete factory
       * class (SetFactory, InstanceFactory or a MetroFactory) before invoking it.
       */
      @JvmField val notificationTroubleshootTests: Factory<*>

      /**
       * The name does not match every use: branches 2, 4 and 9 read BuildMeta,
       * CoroutineDispatchers and a CoroutineScope from it.
       */
      @JvmField val analyticsService: Provider<*>

      /**
       * Branch 0 casts this to DefaultOAuthUrlParser.MetroFactory and branch 4 to
       * DefaultAudioFocus.MetroFactory, so its concrete type must follow classId.
       */
      @JvmField val getCurrentPushProvider: Provider<*>

      /**
       * The parameter types already match branch 3's casts (DefaultAudioFocus.MetroFactory and
       * DefaultOAuthUrlParser.MetroFactory), which is why classId is hard-coded rather than passed
       * in.
       */
      constructor(
        notificationTroubleshootTests: DefaultAudioFocus.MetroFactory,
        sessionId: Provider<*>,
        analyticsService: Provider<*>,
        getCurrentPushProvider: DefaultOAuthUrlParser.MetroFactory,
      ) {
        this.classId = 3
        this.notificationTroubleshootTests = notificationTroubleshootTests
        this.sessionId = sessionId
        this.analyticsService = analyticsService
        this.getCurrentPushProvider = getCurrentPushProvider
      }

      /**
       * Here the second argument goes to analyticsService and the third to
       * notificationTroubleshootTests. Because Factory is assigned to Provider fields, Factory is
       * a subtype of Provider. So a call with a Factory-typed third argument resolves to this
       * overload instead of the one at 111.
       */
      constructor(provider: Provider<*>, factory: Factory<*>, factory1: Factory<*>, provider1: Provider<*>, classId: Int) {
        this.classId = classId
        this.sessionId = provider
        this.analyticsService = factory
        this.notificationTroubleshootTests = factory1
        this.getCurrentPushProvider = provider1
      }

      /**
       * Stores Factory values in sessionId and getCurrentPushProvider. Only analyticsService is
       * left as a plain Provider.
       */
      constructor(factory: Factory<*>, factory1: Factory<*>, factory2: Factory<*>, provider: Provider<*>, classId: Int) {
        this.classId = classId
        this.sessionId = factory
        this.notificationTroubleshootTests = factory1
        this.getCurrentPushProvider = factory2
        this.analyticsService = provider
      }

      /**
       * Suits branches 4 to 6, which cast notificationTroubleshootTests to InstanceFactory. Branch
       * 5 also casts getCurrentPushProvider that way, which the Factory type here allows.
       */
      constructor(factory: InstanceFactory<*>, factory1: Factory<*>, provider: Provider<*>, provider1: Provider<*>, classId: Int) {
        this.classId = classId
        this.notificationTroubleshootTests = factory
        this.getCurrentPushProvider = factory1
        this.sessionId = provider
        this.analyticsService = provider1
      }

      /**
       * Only notificationTroubleshootTests must be a Factory, so this fits branches whose other
       * three inputs are plain providers, such as 1, 2 and 7.
       */
      constructor(provider: Provider<*>, factory: Factory<*>, provider1: Provider<*>, provider2: Provider<*>, classId: Int) {
        this.classId = classId
        this.sessionId = provider
        this.notificationTroubleshootTests = factory
        this.analyticsService = provider1
        this.getCurrentPushProvider = provider2
      }

      /**
       * Every call asks all four providers again. Whether a fresh object results therefore depends
       * on those providers, not on this class.
       */
      override fun invoke(): Any {
        val getCurrentPushProvider = this.getCurrentPushProvider
        val notificationTroubleshootTests = this.notificationTroubleshootTests
        val analyticsService = this.analyticsService
        val sessionId = this.sessionId
        // Values 0 through 8 select a numbered branch. Any other value, negative or above 8, falls
        // through to else.
        return when (classId) {
          0 -> {
            // Unwraps the UserId to its value before passing it on.
            val value = (sessionId.invoke() as UserId).value
            // Here the tests field must be a SetFactory, and its Set result is passed through
            // without any element check.
            val set = (notificationTroubleshootTests as SetFactory<*>).invoke() as Set<*>
            val push = (getCurrentPushProvider as DefaultOAuthUrlParser.MetroFactory).invoke() as DefaultTestPush
            val service = analyticsService.invoke() as AnalyticsService
            TooltipPopup(value, set, push, service)
          }
          1 -> {
            val provider = sessionId.invoke() as MatrixClientProvider
            val store = analyticsService.invoke() as DefaultAppPreferencesStore
            val cache = (notificationTroubleshootTests as DefaultIndicatorService.MetroFactory).invoke() as ModuleNameRetriever.Cache
            val holder = getCurrentPushProvider.invoke() as DefaultActiveRoomsHolder
            // Branches 1 and 5 both call ImageLoader.Builder, but with different argument types.
            // The four inputs alone decide which overload the call binds to.
            ImageLoader.Builder(provider, store, cache, holder)
          }
          2 -> {
            val config = sessionId.invoke() as LockScreenConfig
            val factory = (notificationTroubleshootTests as DefaultMigrationStore.MetroFactory).invoke() as LogoutNode.MetroFactory
            val meta = analyticsService.invoke() as BuildMeta
            val manager = getCurrentPushProvider.invoke() as DefaultPinCodeManager
            // The trailing 3 is passed as a literal, not taken from any field.
            RootPresenter(config, factory, meta, manager, 3)
          }
          3 -> {
            val helper = (notificationTroubleshootTests as DefaultAudioFocus.MetroFactory).invoke() as AssetHelper
            val scope = sessionId.invoke() as CoroutineScope
            val service = analyticsService.invoke() as RustMatrixAuthenticationService
            // Reuses the exact cast the first constructor's parameter types guarantee, so a
            // factory built that way cannot fail here.
            val migration = (getCurrentPushProvider as DefaultOAuthUrlParser.MetroFactory).invoke() as AutoMigration_14_15
            DefaultElementClassicConnection(helper, scope, service, migration)
          }
          4 -> {
            val room = (notificationTroubleshootTests as InstanceFactory<*>).invoke() as JoinedRustRoom
            val timeline = (getCurrentPushProvider as DefaultAudioFocus.MetroFactory).invoke() as RustTimeline
            val scope = sessionId.invoke() as CoroutineScope
            val dispatchers = analyticsService.invoke() as CoroutineDispatchers
            // Arguments go in fetch order: room, then timeline, then scope, then dispatchers.
            TimelineController(room, timeline, scope, dispatchers)
          }
          5 -> {
            val context = (notificationTroubleshootTests as InstanceFactory<*>).invoke() as Context
            val client = (getCurrentPushProvider as InstanceFactory<*>).invoke() as RustMatrixClient
            val dispatchers = sessionId.invoke() as CoroutineDispatchers
            val formatter = analyticsService.invoke() as AndroidFileSizeFormatter
            // The context and client come from InstanceFactory values, so each call returns the
            // instance stored when the factory was built.
            ImageLoader.Builder(context, client, dispatchers, formatter)
          }
          6 -> {
            val room = (notificationTroubleshootTests as InstanceFactory<*>).invoke() as JoinedRustRoom
            val push = (getCurrentPushProvider as DefaultOAuthUrlParser.MetroFactory).invoke() as DefaultTestPush
            val service = sessionId.invoke() as RustEncryptionService
            val helper = analyticsService.invoke() as AndroidClipboardHelper
            // The order of the arguments differs from the order of the fetches: push is read
            // second but passed last, after room, service and helper.
            `RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`(room, service, helper, push)
          }
          7 -> {
            val creator = sessionId.invoke() as DefaultNotificationCreator
            val cache = (notificationTroubleshootTests as CommandParser.MetroFactory).invoke() as ModuleNameRetriever.Cache
            val provider = (getCurrentPushProvider as DefaultIndicatorService.MetroFactory).invoke() as RandomDatabaseSecretProvider
            val provider1 = analyticsService.invoke() as DefaultActiveNotificationsProvider
            // As in branch 2, a literal 3 is appended after the four provided values.
            Dispatcher(creator, cache, provider, provider1, 3)
          }
          8 -> {
            val value = (sessionId.invoke() as UserId).value
            // The tests field holds a DefaultTestPush.MetroFactory here, and its product is cast
            // to DefaultPushGatewayApiFactory.
            val factory = (notificationTroubleshootTests as DefaultTestPush.MetroFactory).invoke() as DefaultPushGatewayApiFactory
            val dispatchers = analyticsService.invoke() as CoroutineDispatchers
            val provider = getCurrentPushProvider.invoke() as DefaultUnifiedPushPushConfigProvider
            UnifiedPushMatrixGatewayTest(value, factory, dispatchers, provider)
          }
          else -> {
            val service = sessionId.invoke() as AnalyticsService
            val scope = analyticsService.invoke() as CoroutineScope
            val provider = (notificationTroubleshootTests as IgnoredUsersTest.MetroFactory).invoke() as RandomDatabaseSecretProvider
            val provider1 = (getCurrentPushProvider as DefaultOAuthRedirectUrlProvider.MetroFactory).invoke() as RandomDatabaseSecretProvider
            DefaultVoiceMessagePresenterFactory(service, scope, provider, provider1)
          }
        }
      }
    }
}
