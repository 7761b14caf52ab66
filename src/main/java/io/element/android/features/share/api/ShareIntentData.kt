package io.element.android.features.share.api

/** What a share intent hands in: a text, or the content behind URIs. */
sealed interface ShareIntentData {
    data class PlainText(val text: String) : ShareIntentData

    data class Uris(val uris: List<UriToShare>) : ShareIntentData
}
