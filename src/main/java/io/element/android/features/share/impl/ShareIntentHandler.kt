package io.element.android.features.share.impl

import android.content.Intent
import android.net.Uri
import androidx.webkit.internal.AssetHelper
import io.element.android.features.share.api.ShareIntentData
import io.element.android.features.share.api.UriToShare

/**
 * The share intent handler (the intent resolver's, under AssetHelper's merged name): what an ACTION_SEND intent shares, its
 * stream's URI with the intent's type, else its text; null for any other intent.
 */
fun AssetHelper.resolveShareIntent(intent: Intent): ShareIntentData? {
    if (intent.action != Intent.ACTION_SEND) return null
    val uri = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
    return if (uri != null) ShareIntentData.Uris(listOf(UriToShare(uri, intent.type))) else intent.getStringExtra(Intent.EXTRA_TEXT)?.let(ShareIntentData::PlainText)
}
