/*
 * Draws the account preferences from a PreferencesAccountState and sends each row's click to its
 * own callback. The top-level view emits the user row and three settings rows. It then hands the
 * remaining rows to GeneralSection, which is a restartable group of its own. Report a problem
 * appears only when the state's showReportProblem is set.
 */
package io.element.android.features.preferences.impl.account

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.user.MatrixUser
import org.maplibre.compose.layers.LayerNodeComposeAction
import org.maplibre.compose.overlay.AttributionComposeAction

/**
 * The account preferences screen (lowered form): the user, whose click edits the profile, the rows that open the secure
 * backup, notification and screen lock settings, and the general section.
 */
@Suppress("UNCHECKED_CAST")
fun PreferencesAccountView(
    state: PreferencesAccountState,
    onSecureBackupClick: Function0<Unit>,
    onEditProfileClick: Function1<*, *>?,
    onNotificationSettingsClick: Function0<Unit>,
    onLockScreenSettingsClick: Function0<Unit>,
    onAboutClick: Function0<Unit>,
    onBugReportClick: Function0<Unit>,
    onLabsClick: Function0<Unit>,
    onSignOutClick: Function0<Unit>,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = restartable(
    composer,
    1620381507,
    AttributionComposeAction(
        state, onSecureBackupClick, onEditProfileClick, onNotificationSettingsClick, onLockScreenSettingsClick, onAboutClick,
        onBugReportClick, onLabsClick, onSignOutClick, modifier, changed,
    ),
) {
    emitNode(composer, "PreferencesAccountView", modifier = modifier) {
        // Shows the display name, then the user id, joined by a space. With no display name only
        // the id shows: null and "@a:b" give "@a:b". A click builds a MatrixUser from the id alone
        // and passes it to the edit callback; with a null callback the click does nothing.
        emitNode(composer, "ListItem", listOfNotNull(state.displayName, state.userId).joinToString(" "), onClick = { (onEditProfileClick as ((MatrixUser) -> Any?)?)?.invoke(MatrixUser(UserId(state.userId))); Unit })
        emitNode(composer, "ListItem", "Secure backup", onClick = onSecureBackupClick)
        emitNode(composer, "ListItem", "Notifications", onClick = onNotificationSettingsClick)
        emitNode(composer, "ListItem", "Screen lock", onClick = onLockScreenSettingsClick)
        // Passes only the state and the four callbacks the section uses.
        GeneralSection(state, onAboutClick, onBugReportClick, onLabsClick, onSignOutClick, composer, 0)
    }
}

/** The account preferences' general section: about, report a problem (where the state offers it), labs and sign out. */
@Suppress("UNCHECKED_CAST")
fun GeneralSection(
    state: PreferencesAccountState, onAboutClick: Function0<*>, onBugReportClick: Function0<*>, onLabsClick: Function0<*>, onSignOutClick: Function0<*>,
    composer: Composer, changed: Int,
) = restartable(composer, -523740394, LayerNodeComposeAction(state, onAboutClick, onBugReportClick, onLabsClick, onSignOutClick, changed, 10)) {
    emitNode(composer, "GeneralSection") {
        emitNode(composer, "ListItem", "About", onClick = onAboutClick as () -> Unit)
        // The replace group wraps the optional row, so showing or hiding it when showReportProblem
        // changes does not shift the groups of the Labs and Sign out rows.
        composer.startReplaceGroup(-523740395)
        if (state.showReportProblem) emitNode(composer, "ListItem", "Report a problem", onClick = onBugReportClick as () -> Unit)
        composer.endReplaceGroup()
        emitNode(composer, "ListItem", "Labs", onClick = onLabsClick as () -> Unit)
        emitNode(composer, "ListItem", "Sign out", onClick = onSignOutClick as () -> Unit)
    }
}
