package io.element.android.libraries.textcomposer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable

/** A screen shown as one [kind] node, restarting through [ComposerModeViewKtLambda] with its arguments (lowered form). */
fun screenNode(kind: String, state: Any?, callback: Any?, modifier: Modifier, composer: Composer, changed: Int, classId: Int) =
    restartable(composer, kind.hashCode(), ComposerModeViewKtLambda(state, callback, modifier, changed, classId)) {
        emitNode(composer, kind, modifier = modifier)
    }
