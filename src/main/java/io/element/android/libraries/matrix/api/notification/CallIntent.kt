package io.element.android.libraries.matrix.api.notification

/** What a call is started for: voice only, or with video. */
enum class CallIntent { AUDIO, VIDEO }
