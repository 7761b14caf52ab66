package io.element.android.libraries.permissions.impl

class DefaultPermissionStateProvider(vararg val dependencies: Any?)
