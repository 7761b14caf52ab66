package io.element.android.features.rolesandpermissions.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode

/** The roles and permissions flow's content lambdas (lowered form). */
object ComposableSingletonsRolesAndPermissionsFlowNodeKt {
    /** The indicator that the changes were saved. */
    val `_lambda$_1411352633`: Function2<Any?, Any?, Unit> = { composer, _ -> emitNode(composer as Composer, "AsyncIndicator", "Changes saved") }
}
