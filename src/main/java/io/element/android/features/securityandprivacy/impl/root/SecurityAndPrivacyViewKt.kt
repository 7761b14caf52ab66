package io.element.android.features.securityandprivacy.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

/** What the security and privacy screen shows. */
class SecurityAndPrivacyState

/** The screen's composables (lowered form): one node each. */
object SecurityAndPrivacyViewKt {
    @JvmStatic
    fun SecurityAndPrivacyView(state: SecurityAndPrivacyState, onBackClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, 1744512133, ComposerModeViewKtLambda(state, onBackClick, modifier, changed, 8)) {
            emitNode(composer, "SecurityAndPrivacy", modifier = modifier)
        }
}
