package io.element.android.features.securityandprivacy.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode
import io.element.android.features.space.impl.root.SpaceViewLambda25
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

/** What the security and privacy screen shows: the room's address (null until known, or when it has none). */
class SecurityAndPrivacyState(val address: String?)

/** The screen's composables (lowered form). */
object SecurityAndPrivacyViewKt {
    /**
     * The top bar with its back button, the room access options (invite only, ask to join, space members, anyone), the
     * room's address, which opens its editor, and the directory visibility and encryption toggles; [onNavigate] gets the
     * flow target to open, or null to go back.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SecurityAndPrivacyView(state: SecurityAndPrivacyState, onNavigate: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, 1417406010, ComposerModeViewKtLambda(state, onNavigate, modifier, changed, 8)) {
            val navigate = onNavigate as (SecurityAndPrivacyFlowNode.NavTarget?) -> Unit
            emitNode(composer, "SecurityAndPrivacy", modifier = modifier) {
                val title = JavaTools.stringResource(R.string.screen_space_settings_security_and_privacy, composer)
                TextKt.TopAppBar(title, null, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0) { navigate(null) }, null, null, null, composer, 0, 0)
                option(8, 7, composer)
                option(17, 16, composer)
                option(15, null, composer)
                option(14, 13, composer)
                val address = state.address ?: "-"
                IconKt.ListItem(null, null, null, null, null, true, false, { navigate(SecurityAndPrivacyFlowNode.NavTarget.EditRoomAddress) },
                    { c: Composer, _: Int -> TextKt.Text_7emL0lc(address, null, 0L, null, null, 0, false, 0, 0, null, null, c, 0, 0, 4094) }, composer, 0, 0)
                SpaceViewLambda25(9)(composer, 0)
                option(10, null, composer)
                option(12, 11, composer)
            }
        }

    /** A list item headed by the text lambda [title], with the text lambda [supporting] under it. */
    private fun option(title: Int, supporting: Int?, composer: Composer) =
        IconKt.ListItem(null, supporting?.let { SpaceViewLambda25(it) }, null, null, null, false, false, null, SpaceViewLambda25(title), composer, 100663296, 127)
}
