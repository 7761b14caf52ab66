package io.element.android.libraries.permissions.api

/** Whether a permission is granted, and whether the dialog that leads to the system settings shows; [onRequest] asks the user for it. */
class PermissionsState(
    val permission: String,
    val permissionGranted: Boolean,
    val showDialog: Boolean,
    val onOpenSettings: () -> Unit,
    val onDismiss: () -> Unit,
    val onRequest: () -> Unit = {},
)
