package io.element.android.features.rolesandpermissions.impl

import com.fendetor.appyx.core.plugin.Plugin

/** The callback that the roles and permissions flow hands to the nodes it resolves; [outer] is the flow. */
class RolesAndPermissionsFlowNodeResolveCallback2(@JvmField val outer: RolesAndPermissionsFlowNode) : Plugin
