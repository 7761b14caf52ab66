package io.element.android.features.ftue.impl.state

import android.content.Context
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.slashcommands.impl.DefaultSlashCommandService
import okhttp3.Dispatcher

/**
 * The first run's state, over the session's client and the app's preferences: the step left is the analytics opt-in,
 * until the user answered it.
 */
class DefaultFtueService(vararg val dependencies: Any?) {
    private val appPreferencesStore get() = dependencies[1] as DefaultAppPreferencesStore

    /** Whether the first run has no step left. */
    fun isFtueComplete(): Boolean = appPreferencesStore.analyticsConsent() != null

    /** Keeps the user's answer to the analytics opt-in, which ends that step. */
    fun setAnalyticsConsent(consent: Boolean) = appPreferencesStore.setAnalyticsConsent(consent)

    /**
     * Metro factory of several bindings with no selector, told apart by their first argument: over the
     * command parser (held in okhttp3's Dispatcher name) it makes the slash command service, over the context the media
     * pre-processor.
     */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = dependencies().let {
            when (it.firstOrNull()) {
                is Dispatcher -> DefaultSlashCommandService(*it)
                is Context -> AndroidMediaPreProcessor(*it)
                else -> DefaultFtueService(*it)
            }
        }
    }
}
