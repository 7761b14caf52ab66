/*
 * Draws the block and unblock confirmations. Each public function opens a restartable group whose
 * restart lambda carries the same callbacks, then hands off to one shared helper that emits a node
 * named after the action. Only the node's name and the group key differ between the two.
 */
package io.element.android.features.userprofile.shared.blockuser

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.space.impl.root.SpaceViewLambda24
import io.element.android.features.space.impl.root.SpaceViewLambda32

/** The unblock confirmation (lowered form): Cancel and Continue. */
fun UnblockConfirmationDialog(onDismiss: Function0<Unit>, onConfirm: Function0<Unit>, composer: Composer, changed: Int) =
    restartable(composer, 1813452447, SpaceViewLambda32(onDismiss, onConfirm, 7)) { confirmation(composer, "Unblock", onDismiss, onConfirm) }

/** The block confirmation (lowered form): Cancel and Continue. */
fun BlockConfirmationDialog(onDismiss: Function0<Unit>, onConfirm: Function0<Unit>, composer: Composer, changed: Int) =
    restartable(composer, -1190722066, SpaceViewLambda32(onDismiss, onConfirm, 8)) { confirmation(composer, "Block", onDismiss, onConfirm) }

/**
 * Emits a node named by kind and fills its row with content built from onDismiss and onConfirm, so
 * both dialogs share one layout.
 */
private fun confirmation(composer: Composer, kind: String, onDismiss: Function0<Unit>, onConfirm: Function0<Unit>) =
    emitNode(composer, kind) { SpaceViewLambda24(onDismiss, onConfirm, 7)(RowScopeInstance.INSTANCE, composer, 0) }
