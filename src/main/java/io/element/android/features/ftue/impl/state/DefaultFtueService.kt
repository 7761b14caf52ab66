package io.element.android.features.ftue.impl.state

import android.Manifest
import android.content.Context
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushDistributorProvider
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushProvider
import io.element.android.libraries.slashcommands.impl.DefaultSlashCommandService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import okhttp3.Dispatcher

/**
 * The first run's state, over the session's client, the app's preferences, the permission state and the SDK level: the
 * steps left, in order: the session's verification while it is unverified, the notifications opt-in while the app may not
 * post notifications (Android 13 and later ask for it) and the user has not answered, the analytics opt-in until answered.
 */
class DefaultFtueService(vararg val dependencies: Any?) {
    /** The steps of the first run. */
    enum class FtueStep { SessionVerification, NotificationsOptIn, AnalyticsOptIn }

    private val appPreferencesStore get() = dependencies[1] as DefaultAppPreferencesStore

    private val permissionStateProvider get() = dependencies[2] as DefaultPermissionStateProvider

    /** The first step left; null when none is. */
    fun getNextStep(): FtueStep? = when {
        !RustEncryptionService(dependencies[0]).isSessionVerified() -> FtueStep.SessionVerification
        shouldAskNotificationPermissions() -> FtueStep.NotificationsOptIn
        appPreferencesStore.analyticsConsent() == null -> FtueStep.AnalyticsOptIn
        else -> null
    }

    /** Whether the first run has no step left. */
    fun isFtueComplete(): Boolean = getNextStep() == null

    private fun shouldAskNotificationPermissions(): Boolean = (dependencies[3] as DefaultBuildVersionSdkIntProvider).get() >= 33 &&
        !permissionStateProvider.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS) &&
        !permissionStateProvider.isPermissionAsked(Manifest.permission.POST_NOTIFICATIONS)

    /** Keeps the user's answer to the analytics opt-in, which ends that step. */
    fun setAnalyticsConsent(consent: Boolean) = appPreferencesStore.setAnalyticsConsent(consent)

    /**
     * Metro factory of several bindings with no selector, told apart by their first argument: over the
     * command parser (held in okhttp3's Dispatcher name) it makes the slash command service, over the context the media
     * pre-processor, over the UnifiedPush distributor provider the UnifiedPush push provider, over the
     * session id the troubleshooting's notification test.
     */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = dependencies().let {
            when (it.firstOrNull()) {
                is Dispatcher -> DefaultSlashCommandService(*it)
                is Context -> AndroidMediaPreProcessor(*it)
                is DefaultUnifiedPushDistributorProvider -> UnifiedPushProvider(*it)
                is UserId -> NotificationTest(*it)
                else -> DefaultFtueService(*it)
            }
        }
    }
}
