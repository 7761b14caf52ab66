package io.element.android.libraries.designsystem.utils

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

/** What a screen effect on [activity]'s window undoes when it leaves; 1: the screen brightness goes back to the user's. */
class ForceOrientationOnDispose(private val activity: Activity, classId: Int) : DisposableEffectResult {
    override fun dispose() {
        val attributes = activity.window.attributes
        attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activity.window.attributes = attributes
    }
}
