package io.element.android.features.preferences.impl.account

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import org.maplibre.compose.layers.LayerNodeComposeAction
import org.maplibre.compose.overlay.AttributionComposeAction

/** The account preferences screen (lowered form): one PreferencesAccountView node. */
fun PreferencesAccountView(
    state: PreferencesAccountState,
    onFirstClick: Function0<Unit>,
    onItemClick: Function1<*, *>?,
    onSecondClick: Function0<Unit>,
    onThirdClick: Function0<Unit>,
    onFourthClick: Function0<Unit>,
    onFifthClick: Function0<Unit>,
    onSixthClick: Function0<Unit>,
    onSeventhClick: Function0<Unit>,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = restartable(
    composer,
    1620381507,
    AttributionComposeAction(
        state, onFirstClick, onItemClick, onSecondClick, onThirdClick, onFourthClick, onFifthClick, onSixthClick, onSeventhClick,
        modifier, changed,
    ),
) {
    emitNode(composer, "PreferencesAccountView", modifier = modifier)
}

/** The account preferences' general section: one GeneralSection node. */
fun GeneralSection(
    state: PreferencesAccountState, onFirstClick: Function0<*>, onSecondClick: Function0<*>, onThirdClick: Function0<*>, onFourthClick: Function0<*>,
    composer: Composer, changed: Int,
) = restartable(composer, -523740394, LayerNodeComposeAction(state, onFirstClick, onSecondClick, onThirdClick, onFourthClick, changed, 10)) {
    emitNode(composer, "GeneralSection")
}
