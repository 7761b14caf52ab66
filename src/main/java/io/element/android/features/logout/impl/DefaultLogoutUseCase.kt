package io.element.android.features.logout.impl

import coil3.svg.internal.AndroidSvg
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.messages.impl.voicemessages.composer.VoiceMessageComposerPlayer
import io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.libraries.di.MergedMetroFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import okhttp3.Request

/** Built from the session store and the session cache (the lock screen's one from the biometric and PIN managers). */
class DefaultLogoutUseCase(vararg val dependencies: Any?) {
    /** Logs out every signed-in session; [continuation] gets Unit when that suspends. */
    fun logoutAll(ignoreSdkError: Boolean, continuation: Continuation<Any?>): Any? =
        suspend { (dependencies[1] as MatrixSessionCache).logoutAll(ignoreSdkError) }.startCoroutineUninterceptedOrReturn(continuation)

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            1 -> AnalyticsOptInPresenter(*dependencies())
            3, 7, 23, 26 -> ReportRoomPresenter(*dependencies())
            8 -> PreferencesLockScreenStore(*dependencies())
            10 -> DefaultAccountProviderAccessControl(*dependencies())
            12 -> AnalyticsSettingsPresenter(*dependencies())
            16 -> VoiceMessageComposerPlayer(*dependencies())
            13 -> dependencies().let { (connection, sessionStore) -> AndroidSvg(connection, sessionStore) }
            25 -> DefaultBugReporterUrlProvider(*dependencies())
            27 -> dependencies().let { (service, scope) -> Request.Builder(service, scope, null, null, null) }
            else -> DefaultLogoutUseCase(*dependencies())
        }
    }
}
