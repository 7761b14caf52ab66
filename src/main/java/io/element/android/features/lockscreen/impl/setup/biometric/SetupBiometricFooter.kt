/*
 * Emits a Footer node whose content calls SpaceViewLambda24 with the allow and skip actions. On
 * restart, restartable reruns it through SpaceViewLambda32, which is given the same two actions.
 */
package io.element.android.features.lockscreen.impl.setup.biometric

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.space.impl.root.SpaceViewLambda24
import io.element.android.features.space.impl.root.SpaceViewLambda32

/** The biometric unlock setup's footer (lowered form): allow and skip. */
fun SetupBiometricFooter(onAllowClick: Function0<Unit>, onSkipClick: Function0<Unit>, composer: Composer, changed: Int) =
    restartable(composer, -1186427766, SpaceViewLambda32(onAllowClick, onSkipClick, 3)) {
        // The lambda is invoked with ColumnScopeInstance as its receiver, so its content runs in a
        // column scope.
        emitNode(composer, "Footer") { SpaceViewLambda24(onAllowClick, onSkipClick, 3)(ColumnScopeInstance.INSTANCE, composer, 0) }
    }
