/*
 * Builds one of thirty kinds of object, chosen by the class id fixed at construction, each from
 * the single provider the factory holds. Each call to invoke enters one switch branch. That branch
 * asks the provider for its value, casts the value to the type the branch expects and null-checks
 * it through getClass, then constructs and returns a new object. The class id and the provider
 * must be paired by whoever builds the factory: a provider whose value has another type fails with
 * ClassCastException, and one that returns null fails with NullPointerException, in both cases at
 * invoke time rather than at construction.
 */
package io.element.android.libraries.oauth.impl;

import androidx.core.app.NotificationManagerCompat;
import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.work.impl.AutoMigration_14_15;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.DoubleCheck;
import dev.zacsweers.metro.internal.Factory;

import io.element.android.features.rageshake.impl.logs.DefaultLogFilesRemover;
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter;
import io.element.android.features.securebackup.impl.tools.RecoveryKeyTools;
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.SpaceSelectionStateHolder;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.userprofile.impl.root.UserProfilePresenter;
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationStateMachine;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.dateformatter.impl.DateFormatters;
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter;
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver;
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer$$ExternalSyntheticLambda0;
import io.element.android.libraries.eventformatter.impl.ProfileChangeContentFormatter;
import io.element.android.libraries.eventformatter.impl.StateContentFormatter;
import io.element.android.libraries.matrix.impl.RustClientBuilderProvider;
import io.element.android.libraries.matrix.impl.RustSdkMetadata;
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser;
import io.element.android.libraries.matrix.impl.tracing.RustTracingService;
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService;
import io.element.android.libraries.mediaviewer.impl.datasource.VirtualItemFactory;
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories;
import io.element.android.libraries.network.RetrofitFactory;
import io.element.android.libraries.network.di.NetworkBindingContainer$$ExternalSyntheticLambda0;
import io.element.android.libraries.network.interceptors.UserAgentInterceptor;
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider;
import io.element.android.libraries.permissions.impl.DefaultPermissionsStore;
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory;
import io.element.android.libraries.push.impl.notifications.DefaultActiveNotificationsProvider;
import io.element.android.libraries.push.impl.notifications.FallbackNotificationFactory;
import io.element.android.libraries.push.impl.notifications.NotificationActionIds;
import io.element.android.libraries.push.impl.push.DefaultMutableBatteryOptimizationStore;
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory;
import io.element.android.libraries.push.impl.store.DefaultPushDataStore;
import io.element.android.libraries.push.impl.test.DefaultTestPush;
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler;
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory;
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore;
import io.element.android.services.toolbox.api.systemclock.SystemClock;
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider;
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider;

import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.time.Clock;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * Holds no state of its own; it only hosts the nested factory.
 */
public final class DefaultOAuthUrlParser {
  /**
   * One factory class serves many bindings: each instance is one binding, selected by its class
   * id, and instances share nothing with one another.
   */
  public static final class MetroFactory implements Factory {
    // Selects which merged factory this instance acts as.
    public final int classId;
    /**
     * Despite its name, the type of this provider's value depends on the class id: for example a
     * BuildMeta for ids 15, 20 and 25, or a DefaultPushDataStore for ids 26 and 27.
     */
    public final Provider oAuthRedirectUrlProvider;

    /**
     * Takes the id as given with no range check. Ids 0 to 28 pick their own branch; any other
     * value, negative ones included, selects the default branch.
     */
    public MetroFactory(Provider provider, int i) {
      classId = i;
      oAuthRedirectUrlProvider = provider;
    }

    /**
     * Every branch constructs a fresh object, so this factory never caches. Two calls with the
     * same id give two distinct instances, and the provider is invoked again on each call.
     */
    @Override
    public final Object invoke() {
      int i = classId;
      Provider oAuthRedirectUrlProvider = this.oAuthRedirectUrlProvider;
      // Each case returns directly, so no branch falls through into the next one.
      switch (i) {
        case 0: {
          DefaultOAuthRedirectUrlProvider provider = (DefaultOAuthRedirectUrlProvider) oAuthRedirectUrlProvider.invoke();
          // The getClass call throws NullPointerException when the provider returned null. That
          // stops construction before a null reaches the constructor; the same pattern repeats in
          // every branch.
          provider.getClass();
          return new DefaultTestPush(provider);
        }
        case 1: {
          DefaultBugReporter reporter = (DefaultBugReporter) oAuthRedirectUrlProvider.invoke();
          reporter.getClass();
          return new DefaultLogFilesRemover(reporter);
        }
        case 2: {
          DefaultPreferencesDataStoreFactory factory = (DefaultPreferencesDataStoreFactory) oAuthRedirectUrlProvider.invoke();
          factory.getClass();
          return new PreferenceDataStore(factory, 3);
        }
        case 3: {
          RustEncryptionService service = (RustEncryptionService) oAuthRedirectUrlProvider.invoke();
          // This branch needs a second input that the single provider cannot supply. It fetches
          // that input from the recovery key tools' own factory singleton, calling it anew on
          // every invoke.
          RecoveryKeyTools tools = (RecoveryKeyTools) RecoveryKeyTools.MetroFactory.INSTANCE.invoke();
          service.getClass();
          return new LeaveSpacePresenter(service, tools);
        }
        case 4: {
          SpaceSelectionStateHolder holder = (SpaceSelectionStateHolder) oAuthRedirectUrlProvider.invoke();
          holder.getClass();
          // Passes a fixed int together with the holder. That selects a different
          // LeaveSpacePresenter constructor from the two-argument service form of case 3.
          return new LeaveSpacePresenter(11, holder);
        }
        case 5: {
          UserProfilePresenter.Factory.Impl impl = (UserProfilePresenter.Factory.Impl) oAuthRedirectUrlProvider.invoke();
          impl.getClass();
          return new DefaultTestPush(impl);
        }
        case 6: {
          RustSessionVerificationService service = (RustSessionVerificationService) oAuthRedirectUrlProvider.invoke();
          service.getClass();
          return new IncomingVerificationStateMachine(service);
        }
        case 7: {
          CoroutineDispatchers dispatchers = (CoroutineDispatchers) oAuthRedirectUrlProvider.invoke();
          dispatchers.getClass();
          return new DefaultTestPush(dispatchers);
        }
        case 8: {
          DatabaseSessionStore store = (DatabaseSessionStore) oAuthRedirectUrlProvider.invoke();
          store.getClass();
          return new LeaveSpacePresenter(13, store);
        }
        case 9: {
          DefaultLocaleChangeObserver observer = (DefaultLocaleChangeObserver) oAuthRedirectUrlProvider.invoke();
          // Builds a new lambda per call. The lambda itself takes no input, so only the observer
          // comes from the provider.
          DateFormatterBindingContainer$$ExternalSyntheticLambda0 lambda = new DateFormatterBindingContainer$$ExternalSyntheticLambda0();
          // The default locale is read at each invoke. An object built after a locale change gets
          // the new locale, while one built earlier keeps the old one.
          Locale locale = Locale.getDefault();
          locale.getClass();
          observer.getClass();
          // Uses the system clock singleton, so the time source is fixed here and not injected
          // through the provider.
          return new DateFormatters(observer, Clock.System.INSTANCE, lambda, locale);
        }
        case 10: {
          AndroidStringProvider provider = (AndroidStringProvider) oAuthRedirectUrlProvider.invoke();
          provider.getClass();
          return new ProfileChangeContentFormatter(provider);
        }
        case 11: {
          AndroidStringProvider provider = (AndroidStringProvider) oAuthRedirectUrlProvider.invoke();
          provider.getClass();
          return new StateContentFormatter(provider);
        }
        case 12: {
          DefaultPermalinkParser parser = (DefaultPermalinkParser) oAuthRedirectUrlProvider.invoke();
          parser.getClass();
          return new DefaultTestPush(parser);
        }
        case 13: {
          // This is the only branch that does not invoke the provider. It reuses the provider when
          // it is already a Lazy and otherwise wraps it in DoubleCheck, so the value is obtained
          // later, when the Lazy is first read, rather than now.
          Lazy lazy = oAuthRedirectUrlProvider instanceof Lazy ? (Lazy) oAuthRedirectUrlProvider
              : new DoubleCheck<>(oAuthRedirectUrlProvider);
          return new DefaultTestPush(lazy);
        }
        case 14: {
          RustClientBuilderProvider provider = (RustClientBuilderProvider) oAuthRedirectUrlProvider.invoke();
          provider.getClass();
          return new AutoMigration_14_15(20, provider);
        }
        case 15: {
          BuildMeta meta = (BuildMeta) oAuthRedirectUrlProvider.invoke();
          meta.getClass();
          return new RustTracingService(meta);
        }
        case 16: {
          DefaultDateFormatter formatter = (DefaultDateFormatter) oAuthRedirectUrlProvider.invoke();
          formatter.getClass();
          return new VirtualItemFactory(formatter);
        }
        case 17: {
          // The map is a raw cast, so its key and value types are not checked here. A wrong entry
          // would surface only when the map is used.
          Map map = (Map) oAuthRedirectUrlProvider.invoke();
          map.getClass();
          return new MediaItemPresenterFactories(map);
        }
        case 18: {
          OkHttpClient client = (OkHttpClient) oAuthRedirectUrlProvider.invoke();
          client.getClass();
          // The returned lambda holds the client just fetched and hands back that same client on
          // every call to it.
          return new NetworkBindingContainer$$ExternalSyntheticLambda0(client);
        }
        case 19: {
          DefaultUserAgentProvider provider = (DefaultUserAgentProvider) oAuthRedirectUrlProvider.invoke();
          provider.getClass();
          return new UserAgentInterceptor(provider);
        }
        case 20: {
          BuildMeta meta = (BuildMeta) oAuthRedirectUrlProvider.invoke();
          // A new metadata object is made on every invoke, with no input from the provider.
          RustSdkMetadata metadata = new RustSdkMetadata();
          meta.getClass();
          // The provider's value and the fresh metadata together make the user agent provider.
          // Case 19 consumes an object of that same type.
          return new DefaultUserAgentProvider(meta, metadata);
        }
        case 21: {
          DefaultPreferencesDataStoreFactory factory = (DefaultPreferencesDataStoreFactory) oAuthRedirectUrlProvider.invoke();
          factory.getClass();
          return new DefaultPermissionsStore(factory);
        }
        case 22: {
          DefaultUserPushStoreFactory factory = (DefaultUserPushStoreFactory) oAuthRedirectUrlProvider.invoke();
          factory.getClass();
          return new DefaultTestPush(factory);
        }
        case 23: {
          NotificationManagerCompat compat = (NotificationManagerCompat) oAuthRedirectUrlProvider.invoke();
          compat.getClass();
          return new DefaultActiveNotificationsProvider(compat);
        }
        case 24: {
          ((SystemClock) oAuthRedirectUrlProvider.invoke()).getClass();
          return new FallbackNotificationFactory();
        }
        case 25: {
          BuildMeta meta = (BuildMeta) oAuthRedirectUrlProvider.invoke();
          meta.getClass();
          return new NotificationActionIds(meta);
        }
        case 26: {
          DefaultPushDataStore store = (DefaultPushDataStore) oAuthRedirectUrlProvider.invoke();
          store.getClass();
          return new DefaultTestPush(store);
        }
        case 27: {
          DefaultPushDataStore store = (DefaultPushDataStore) oAuthRedirectUrlProvider.invoke();
          store.getClass();
          // Case 26 takes the same input type but builds a different object from it. Which one a
          // caller gets depends only on the id.
          return new DefaultMutableBatteryOptimizationStore(store);
        }
        case 28: {
          RetrofitFactory factory = (RetrofitFactory) oAuthRedirectUrlProvider.invoke();
          factory.getClass();
          return new DefaultPushGatewayApiFactory(factory, 0);
        }
        // Catches every id outside 0 to 28, not only 29. A mistyped id therefore lands here and
        // most likely fails at the CoroutineScope cast, not with an unknown-id error.
        default: {
          CoroutineScope scope = (CoroutineScope) oAuthRedirectUrlProvider.invoke();
          scope.getClass();
          return new UnifiedPushRemovedGatewayThrottler(scope);
        }
      }
    }
  }
}
