package io.element.android.features.preferences.impl.analytics

/**
 * Holds the analytics settings presenter's dependencies.
 */
class AnalyticsSettingsPresenter(vararg val dependencies: Any?)
