package io.element.android.services.analytics.api

/** Where the app reports analytics events. */
interface AnalyticsService {
    /** Reports the interaction [name]; the services of this build report nothing. */
    fun captureInteraction(name: Int) {}
}
