package io.element.android.features.share.api

/** What a share intent hands in. */
sealed interface ShareIntentData
