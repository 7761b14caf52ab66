package io.element.android.features.rolesandpermissions.impl.roles

class DefaultChangeRoomMemberRolesEntyPoint(vararg val dependencies: Any?)
