package io.element.android.libraries.preferences.impl.store

/** The app's preferences, kept in a preference store of the data store factory (its second dependency, after the build's metadata). */
class DefaultAppPreferencesStore(vararg val dependencies: Any?) {
    private val store get() = (dependencies[1] as DefaultPreferencesDataStoreFactory).create("elementx_preferences")

    /** The user's answer to the analytics opt-in; null until the user gave one. */
    fun analyticsConsent(): Boolean? = if (store.contains(ANALYTICS_CONSENT)) store.getBoolean(ANALYTICS_CONSENT, false) else null

    fun setAnalyticsConsent(consent: Boolean) = store.edit().putBoolean(ANALYTICS_CONSENT, consent).apply()

    private companion object {
        const val ANALYTICS_CONSENT = "analytics_consent"
    }
}
