package io.element.android.features.preferences.impl.about

/** What the about screen shows: the app's name and version. */
class AboutState(val applicationName: String, val version: String)
