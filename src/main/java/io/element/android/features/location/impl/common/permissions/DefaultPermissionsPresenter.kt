package io.element.android.features.location.impl.common.permissions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import io.element.android.libraries.permissions.api.PermissionsState
import io.element.android.libraries.permissions.impl.activityResumes

/** Whether the app holds one of [permissions]; while it holds none, the dialog that leads to the app's settings shows. */
class DefaultPermissionsPresenter(private val permissions: List<String>) {
    /**
     * The permissions as the composition's context holds them, checked again each time an activity resumes (one granted in
     * the settings shows on return); Open settings opens the app's settings, Cancel runs [onDismiss] (lowered form).
     */
    fun present(onDismiss: () -> Unit, composer: Composer): PermissionsState {
        val context = composer.consume(LocalContext)
        activityResumes(context, composer) // read here, so that a resume composes the check again
        val granted = permissions.any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        val openSettings = {
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
        return PermissionsState(permissions.first(), granted, !granted, openSettings, onDismiss)
    }

    /** Assisted factory of [DefaultPermissionsPresenter]; the graph builds its [Impl] with no dependencies. */
    interface Factory {
        fun create(permissions: List<String>): DefaultPermissionsPresenter

        class Impl(val delegateFactory: Any? = null) : Factory {
            override fun create(permissions: List<String>) = DefaultPermissionsPresenter(permissions)
        }
    }

    companion object {
        /** The location permissions: either one lets the app read the device's location. */
        val LOCATION = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
