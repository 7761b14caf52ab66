package io.element.android.features.rolesandpermissions.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

/** What the roles and permissions screen shows. */
class RolesAndPermissionsState

/** Where the roles and permissions screen leads. */
interface RolesAndPermissionsNavigator

/** The screen's composables (lowered form): one node each. */
object RolesAndPermissionsViewKt {
    @JvmStatic
    fun RolesAndPermissionsView(state: RolesAndPermissionsState, navigator: RolesAndPermissionsNavigator, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, 1276341912, ComposerModeViewKtLambda(state, navigator, modifier, changed, 2)) {
            emitNode(composer, "RolesAndPermissions", modifier = modifier)
        }
}
