package io.element.android.features.call.impl.pip

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import dev.chrisbanes.haze.Pool

/** Picture in picture for the call screen, where the device has it; the first dependency holds the app context. */
class PictureInPicturePresenter(vararg val dependencies: Any?) {
    /** The user leaves the call screen (home, another app): the call goes on in a small window. */
    fun onUserLeaveHint(activity: Activity) {
        val context = (dependencies[0] as Pool).pool as Context
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }
}
