package io.element.android.features.securebackup.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.space.impl.root.SpaceViewLambda25

/** The secure backup screen while it loads (lowered form). */
fun LoadingView(changed: Int, composer: Composer) =
    restartable(composer, 1108430931, SpaceViewLambda25(3)) { emitNode(composer, "Loading", "Loading…") }
