package io.element.android.libraries.preferences.api.store

/** The quality a video is sent at. */
enum class VideoCompressionPreset { HIGH, STANDARD, LOW }
