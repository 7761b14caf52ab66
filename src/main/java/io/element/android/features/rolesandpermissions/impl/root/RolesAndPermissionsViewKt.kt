package io.element.android.features.rolesandpermissions.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.textcomposer.screenNode

/** What the roles and permissions screen shows. */
class RolesAndPermissionsState

/** Where the roles and permissions screen leads. */
interface RolesAndPermissionsNavigator

/** The screen's composables (lowered form): one node each. */
object RolesAndPermissionsViewKt {
    @JvmStatic
    fun RolesAndPermissionsView(state: RolesAndPermissionsState, navigator: RolesAndPermissionsNavigator, modifier: Modifier, composer: Composer, changed: Int) =
        screenNode("RolesAndPermissions", state, navigator, modifier, composer, changed, 2)
}
