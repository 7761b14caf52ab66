package io.element.android.features.rolesandpermissions.impl

class DefaultRolesAndPermissionsEntryPoint(vararg val dependencies: Any?)
