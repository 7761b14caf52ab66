package io.element.android.features.logout.impl

import io.element.android.features.analytics.impl.AnalyticsOptInPresenter
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider
import io.element.android.libraries.di.MergedMetroFactory

class DefaultLogoutUseCase(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            1 -> AnalyticsOptInPresenter(*dependencies())
            8 -> PreferencesLockScreenStore(*dependencies())
            10 -> DefaultAccountProviderAccessControl(*dependencies())
            12 -> AnalyticsSettingsPresenter(*dependencies())
            25 -> DefaultBugReporterUrlProvider(*dependencies())
            else -> DefaultLogoutUseCase(*dependencies())
        }
    }
}
