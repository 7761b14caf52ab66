package io.element.android.libraries.permissions.impl

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import io.element.android.libraries.permissions.api.PermissionsState

/** Whether the app holds [permission]; asking for it asks the user through the composition's activity. */
class DefaultPermissionsPresenter(private val permission: String) {
    /** The permission as the activity holds it now; its dialog shows once it was asked for and not granted (lowered form). */
    fun present(composer: Composer): PermissionsState {
        val activity = composer.consume(LocalContext) as Activity
        val asked = composer.cache(false) { mutableStateOf(false) }
        val granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        val openSettings = {
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        }
        return PermissionsState(permission, granted, asked.value && !granted, openSettings, { asked.value = false }) {
            activity.requestPermissions(arrayOf(permission), 0)
            asked.value = true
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
