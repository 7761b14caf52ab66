/*
 * A factory that builds one of many different objects, chosen by an integer classId that is fixed
 * when the factory is constructed. Each call to invoke takes values from three dependency sources
 * held as fields, casts them to the types the chosen constructor needs, and returns the new
 * object. The permalink and share sources are called directly as Providers. The oAuth source is
 * first cast to a concrete factory type and then invoked. The fields are written once in init and
 * only read afterwards, so a factory can be invoked any number of times in any order after
 * construction.
 */
package io.element.android.appnav.intent

import android.content.Intent
import androidx.compose.foundation.text.TextDelegate
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.room.TransactionElement
import androidx.webkit.internal.AssetHelper

import coil3.svg.internal.AndroidSvg

import com.caverock.androidsvg.SVG

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory

import io.element.android.appnav.root.RootPresenter
import io.element.android.features.contentscanner.api.ContentScannerService
import io.element.android.features.contentscanner.impl.DefaultContentScannerService
import io.element.android.features.contentscanner.impl.di.AlwaysValidContentScannerService
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.features.login.impl.DefaultLoginIntentResolver
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.preferences.impl.moderation.DefaultMediaPreviewConfigStateStore
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.audio.api.AudioFocus
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.api.permalink.PermalinkData
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.media.RustMediaPreviewService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.scanner.RustContentScanner
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaplayer.impl.SimplePlayer
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaItemsFactory
import io.element.android.libraries.mediaviewer.impl.datasource.VirtualItemFactory
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.permissions.impl.localnetwork.DefaultLocalNetworkPermissionAdvisor
import io.element.android.libraries.push.impl.push.DefaultMutableBatteryOptimizationStore
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushDistributorProvider
import io.element.android.libraries.pushproviders.unifiedpush.troubleshoot.UnifiedPushTest
import io.element.android.libraries.textcomposer.mentions.DefaultMentionSpanFormatter
import io.element.android.libraries.textcomposer.mentions.MentionSpanProvider
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.x.intent.DefaultIntentProvider
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider

import io.element.android.libraries.di.ModuleNameRetriever

import kotlinx.coroutines.CoroutineScope

/**
 * Has no members of its own and serves only as the namespace for the nested MetroFactory.
 */
class IntentResolver {
    /**
     * Implements Factory<Any?> so that one class can stand behind many bindings. The caller must
     * cast the result of invoke to the type that matches the classId it supplied.
     */
    public class MetroFactory(
      permalinkParser: Provider<*>,
      oAuthIntentResolver: Factory<*>,
      shareIntentHandler: Provider<*>,
      classId: Int,
    ) : Factory<Any?> {
      /**
       * Every branch calls this source directly and casts its result to that branch's constructor
       * parameter, so it must yield whatever type the selected classId expects.
       */
      public val permalinkParser: Provider<*>

      /**
       * Every branch casts this source to a specific factory class before calling invoke. Passing
       * a factory of another class throws ClassCastException at the time invoke runs, not when the
       * factory is built.
       */
      public val oAuthIntentResolver: Factory<*>

      /**
       * Some branches call this source directly, while branches 0, 3, 4, 9 and 11 first cast it to
       * a concrete factory type.
       */
      public val shareIntentHandler: Provider<*>

      /**
       * Chooses the branch in invoke. Values 0 through 12 pick explicit branches, and any other
       * value, including a negative one, falls through to the MentionSpanProvider branch.
       */
      public val classId: Int

      /**
       * These are the only writes to the fields. Because the fields are vals, each is assigned
       * exactly once per instance.
       */
      init {
        this.permalinkParser = permalinkParser
        this.oAuthIntentResolver = oAuthIntentResolver
        this.shareIntentHandler = shareIntentHandler
        this.classId = classId
      }

      /**
       * Takes the same sources with the oAuth factory placed first and forwards them to the
       * primary constructor in its own order. This lets call sites that list dependencies in a
       * different sequence still compile.
       */
      public constructor(
        oAuthIntentResolver: Factory<*>,
        permalinkParser: Provider<*>,
        shareIntentHandler: Provider<*>,
        classId: Int,
      ) : this(permalinkParser, oAuthIntentResolver, shareIntentHandler, classId)

      /**
       * Also accepts the share handler as a Factory. The primary constructor takes it as a
       * Provider, and that works because a Metro Factory is itself a Provider.
       */
      public constructor(
        oAuthIntentResolver: Factory<*>,
        shareIntentHandler: Factory<*>,
        permalinkParser: Provider<*>,
        classId: Int,
      ) : this(permalinkParser, oAuthIntentResolver, shareIntentHandler, classId)

      /**
       * Builds a new top-level object on every call. The sources it pulls from decide for
       * themselves whether the values they return are shared or freshly made.
       */
      override fun invoke (): Any? {
        return when(classId) {
          // Besides the three fields, this branch also calls
          // DefaultLoginIntentResolver.MetroFactory directly and passes a Key constructed from the
          // literal 19.
          0 -> SVG(
            TransactionElement.Key(19),
            DefaultLoginIntentResolver.MetroFactory.invoke() as DefaultLoginEntryPoint,
            (this.oAuthIntentResolver as DefaultTestPush.MetroFactory).invoke() as DefaultTestPush,
            this.permalinkParser() as DefaultPermalinkParser,
            (this.shareIntentHandler as DefaultAudioFocus.MetroFactory).invoke() as AssetHelper,
          )
          // Reads all three sources before checking for null, so the scope and dispatchers
          // providers run even on the path that does not use them.
          1 -> {
            // A null result selects the dependency-free implementation. For example, a factory
            // that yields null leads to AlwaysValidContentScannerService, and a non-null scanner
            // leads to DefaultContentScannerService wrapping it.
            var checkScanner: RustContentScanner? = (oAuthIntentResolver as
                VideoCompressor.MetroFactory).invoke() as RustContentScanner?
            val scope = this.permalinkParser() as CoroutineScope
            val dispatchers = this.shareIntentHandler() as CoroutineDispatchers
            // Only a non-null scanner is passed on, which keeps DefaultContentScannerService from
            // receiving an absent scanner.
            if (checkScanner != null) {
              return DefaultContentScannerService(
                checkScanner,
                scope,
                dispatchers,
              )
            } else {
              // Returned with no arguments, so the scope and dispatchers that were already fetched
              // are discarded.
              return AlwaysValidContentScannerService()
            }
          }
          // Combines a RetrofitFactory product with dispatchers and a JSON provider.
          2 -> TextDelegate(
            (this.oAuthIntentResolver as RetrofitFactory.MetroFactory).invoke() as AndroidSvg,
            this.permalinkParser() as CoroutineDispatchers,
            this.shareIntentHandler() as DefaultJsonProvider,
          )
          // Branches 3 and 4 both build LoginModePresenter but pass different argument types, so
          // each one reaches a different constructor overload.
          3 -> LoginModePresenter(
            (this.oAuthIntentResolver as InstanceFactory<*>).invoke() as BaseRoom,
            (this.shareIntentHandler as RetrofitFactory.MetroFactory).invoke() as AndroidSvg,
            this.permalinkParser() as DefaultPinnedEventsTimelineProvider,
          )
          4 -> LoginModePresenter(
            (this.oAuthIntentResolver as VideoCompressor.MetroFactory).invoke() as
                RustMediaPreviewService,
            (this.shareIntentHandler as InstanceFactory<*>).invoke() as BaseRoom,
            this.permalinkParser() as ContentScannerService,
          )
          // The scope comes directly from the provider, while the preview service comes from the
          // VideoCompressor factory.
          5 -> DefaultMediaPreviewConfigStateStore(
            this.permalinkParser() as CoroutineScope,
            (this.oAuthIntentResolver as VideoCompressor.MetroFactory).invoke() as RustMediaPreviewService,
            this.shareIntentHandler() as SnackbarDispatcher,
          )
          // The second argument is the product of the OAuth URL parser factory, cast to
          // PreferenceDataStore.
          6 -> DefaultRageshakePreferencesPresenter(
            this.permalinkParser() as DefaultRageShake,
            (this.oAuthIntentResolver as DefaultOAuthUrlParser.MetroFactory).invoke() as
                PreferenceDataStore,
            this.shareIntentHandler() as DefaultRageshakeFeatureAvailability,
          )
          // Receives two sets. The first comes from invoking a SetFactory and the second directly
          // from the share provider.
          7 -> DefaultFeatureFlagService(
            (this.oAuthIntentResolver as SetFactory<*>).invoke() as Set<*>,
            this.permalinkParser() as BuildMeta,
            this.shareIntentHandler() as Set<*>,
          )
          // The player comes from the oAuth factory and is paired with a scope and an AudioFocus.
          8 -> DefaultMediaPlayer(
            (this.oAuthIntentResolver as VideoCompressor.MetroFactory).invoke() as SimplePlayer,
            this.permalinkParser() as CoroutineScope,
            this.shareIntentHandler() as AudioFocus,
          )
          // The third argument comes from invoking a LoginModePresenter factory and is cast to
          // ModuleNameRetriever.Cache.
          9 -> TimelineMediaItemsFactory(
            this.permalinkParser() as CoroutineDispatchers,
            (this.oAuthIntentResolver as
                DefaultOAuthUrlParser.MetroFactory).invoke() as VirtualItemFactory,
            (this.shareIntentHandler as LoginModePresenter.MetroFactory).invoke()
                as ModuleNameRetriever.Cache,
          )
          // The first argument comes from a RoomListFiltersPresenter factory and is cast to
          // TransactionElement.Key.
          10 -> DefaultLocalNetworkPermissionAdvisor(
            (this.oAuthIntentResolver as RoomListFiltersPresenter.MetroFactory).invoke()
                as TransactionElement.Key,
            this.permalinkParser() as DefaultPermissionStateProvider,
            this.shareIntentHandler() as BuildVersionSdkIntProvider,
          )
          // The fourth argument is the fixed literal 17 rather than a value from any source, so it
          // is the same for every instance.
          11 -> RootPresenter(
            this.permalinkParser() as DefaultPushDataStore,
            (this.oAuthIntentResolver as
                DefaultOAuthUrlParser.MetroFactory).invoke() as DefaultMutableBatteryOptimizationStore,
            (this.shareIntentHandler as RetrofitFactory.MetroFactory).invoke() as
                RandomDatabaseSecretProvider,
            17,
          )
          // Combines a distributor provider with a string provider and a helper produced by the
          // intent provider factory.
          12 -> UnifiedPushTest(
            this.permalinkParser() as DefaultUnifiedPushDistributorProvider,
            (this.oAuthIntentResolver as DefaultIntentProvider.MetroFactory).invoke() as AssetHelper,
            this.shareIntentHandler() as AndroidStringProvider,
          )
          else -> MentionSpanProvider(
            this.permalinkParser() as DefaultPermalinkParser,
            (this.oAuthIntentResolver as DefaultIndicatorService.MetroFactory).invoke()
                as DefaultMentionSpanFormatter,
            this.shareIntentHandler() as MentionSpanTheme,
          )
        }
      }
    }
}

/**
 * The link that a VIEW intent opens, as the intent resolver (class 0's holder: its permalink parser beside the share
 * handler) reads it; null for any other intent.
 */
fun SVG.resolvePermalinkIntent(intent: Intent): PermalinkData? =
    intent.dataString?.takeIf { intent.action == Intent.ACTION_VIEW }?.let((dependencies[3] as DefaultPermalinkParser)::parse)
