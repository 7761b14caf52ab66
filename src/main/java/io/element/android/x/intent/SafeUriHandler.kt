package io.element.android.x.intent

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/** Opens a link in the app that handles it; a link that no app handles is logged, not thrown. */
class SafeUriHandler(private val activity: Activity) {
    fun openUri(uri: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (e: ActivityNotFoundException) {
            Timber.w("No activity to open $uri")
        }
    }
}
