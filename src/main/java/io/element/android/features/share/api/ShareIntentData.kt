package io.element.android.features.share.api

import android.net.Uri

/** What a share intent hands in: plain text, or files. */
sealed interface ShareIntentData {
    data class PlainText(val text: String) : ShareIntentData

    data class Uris(val uris: List<Uri>) : ShareIntentData
}
