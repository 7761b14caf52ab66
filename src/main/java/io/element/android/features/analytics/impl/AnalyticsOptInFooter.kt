/*
 * Emits the analytics opt-in footer inside a restartable group with a fixed key; a restart
 * rebuilds it from the same two callbacks, where the first answers OK and the second Not now.
 */
package io.element.android.features.analytics.impl

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.space.impl.root.SpaceViewLambda24
import io.element.android.features.space.impl.root.SpaceViewLambda32

/** The analytics opt-in screen's footer (lowered form): OK and Not now. */
fun AnalyticsOptInFooter(onTermsAccepted: Function0<Unit>, onTermsDeclined: Function0<Unit>, composer: Composer, changed: Int) =
    restartable(composer, 1349725614, SpaceViewLambda32(onTermsAccepted, onTermsDeclined, 1)) {
        // The footer node's content comes from SpaceViewLambda24, given both callbacks, and is
        // invoked with the column scope, this composer and no change flags.
        emitNode(composer, "Footer") { SpaceViewLambda24(onTermsAccepted, onTermsDeclined, 1)(ColumnScopeInstance.INSTANCE, composer, 0) }
    }
