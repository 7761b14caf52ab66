/*
 * Lowered composable that emits a Dialog node whose content is a SpaceViewLambda32 over both click
 * callbacks, with a second instance as the restart action.
 */
package io.element.android.features.login.impl.screens.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.space.impl.root.SpaceViewLambda32

/** The sign-up dialog (lowered form): its column of two buttons. */
fun EpoChatSignUpDialog(onFirstClick: Function0<Unit>, onSecondClick: Function0<Unit>, composer: Composer, changed: Int) =
    restartable(composer, 407313981, SpaceViewLambda32(onFirstClick, onSecondClick, 4)) {
        // The content lambda is built with 2 and run at once with changed 0, while the restart
        // action uses 4.
        emitNode(composer, "Dialog") { SpaceViewLambda32(onFirstClick, onSecondClick, 2)(composer, 0) }
    }
