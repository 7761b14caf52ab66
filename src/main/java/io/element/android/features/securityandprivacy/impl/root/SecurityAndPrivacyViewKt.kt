package io.element.android.features.securityandprivacy.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.textcomposer.screenNode

/** What the security and privacy screen shows. */
class SecurityAndPrivacyState

/** The screen's composables (lowered form): one node each. */
object SecurityAndPrivacyViewKt {
    @JvmStatic
    fun SecurityAndPrivacyView(state: SecurityAndPrivacyState, onBackClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        screenNode("SecurityAndPrivacy", state, onBackClick, modifier, composer, changed, 8)
}
