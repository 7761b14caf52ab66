package io.element.android.features.rolesandpermissions.impl.permissions

/** What the room permissions editor shows. */
class ChangeRoomPermissionsState
