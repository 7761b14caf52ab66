package io.element.android.libraries.permissions.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import io.element.android.libraries.permissions.api.PermissionsState

/** Whether the app holds [permission]; asking for it asks the user through the composition's activity. */
class DefaultPermissionsPresenter(private val permission: String) {
    /**
     * The permission as the activity holds it, checked again each time an activity of the app resumes (the activity does once the
     * system's prompt closes); its dialog shows when one resumed after it was asked for and it was not granted (lowered form).
     */
    fun present(composer: Composer): PermissionsState {
        val activity = composer.consume(LocalContext) as Activity
        val askedAt = composer.cache(false) { mutableStateOf<Int?>(null) }
        val resumed = activityResumes(activity, composer)
        val granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        val openSettings = {
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        }
        return PermissionsState(permission, granted, askedAt.value.let { it != null && resumed > it } && !granted, openSettings, { askedAt.value = null }) {
            activity.requestPermissions(arrayOf(permission), 0)
            askedAt.value = resumed
        }
    }

    /** Assisted factory of [DefaultPermissionsPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(permission: String): DefaultPermissionsPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(permission: String) = DefaultPermissionsPresenter(permission)
        }
    }
}

/**
 * How many times one of the app's activities resumed while the composition held this call; reading it composes the caller again
 * at each resume, so that a permission granted elsewhere (in the system's prompt or the app's settings) shows (lowered form).
 */
fun activityResumes(context: Context, composer: Composer): Int {
    val resumes = composer.cache(false) { mutableIntStateOf(0) }
    val application = context.applicationContext as Application
    DisposableEffect(application, { _: Any? ->
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { resumes.intValue++ }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        }
        application.registerActivityLifecycleCallbacks(callbacks)
        object : DisposableEffectResult {
            override fun dispose() = application.unregisterActivityLifecycleCallbacks(callbacks)
        }
    }, composer, 0)
    return resumes.intValue
}
