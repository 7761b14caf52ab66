package io.element.android.libraries.permissions.impl

class DefaultPermissionsStore(vararg val dependencies: Any?)
