/*
 * Shows the secure backup root according to whether recovery is set up. The node takes a
 * RootPresenter from its first dependency, and that presenter's first dependency is the encryption
 * service. A launched effect reads the recovery state from that service into cached state. The
 * view then branches on that state: a loading view, one setup entry, or entries to change and to
 * enter the key. Each entry pushes a target onto the backstack of the parent SecureBackupFlowNode,
 * so the node works only under that parent.
 */
package io.element.android.features.securebackup.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.securebackup.impl.SecureBackupFlowNode
import io.element.android.features.space.impl.root.SpaceViewLambda25
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.RecoveryState

/**
 * The secure backup root's state (lowered form), from the presenter its node factory builds over the encryption service:
 * whether recovery is set up, read each time the screen is composed; null while it loads.
 */
fun RootPresenter.presentSecureBackupRoot(composer: Composer, changed: Int): RecoveryState? {
    val encryptionService = dependencies[0] as RustEncryptionService
    // Cached so the state survives recomposition; it starts null, so the loading view shows until
    // the read completes.
    val recoveryState = composer.cache(false) { mutableStateOf<RecoveryState?>(null) }
    val load: suspend CoroutineScope.() -> Unit = { recoveryState.value = encryptionService.recoveryState() }
    // Keyed on the service, so the read runs when this composable enters composition and again
    // only if the service instance changes.
    LaunchedEffect(encryptionService, load as Function2<*, *, *>, composer, 0)
    return recoveryState.value
}

class SecureBackupRootNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * The cast runs on every access and throws if the first dependency is not a RootPresenter.
     */
    private val presenter get() = dependencies[0] as RootPresenter

    /**
     * Throws if the parent is not a SecureBackupFlowNode; the push puts the target above the root.
     */
    private fun open(navTarget: SecureBackupFlowNode.NavTarget) = BundleCompat.push((parent as SecureBackupFlowNode).backstack, navTarget)

    /** While loading, the loading view; then setting recovery up, or, once set up, changing the key and entering it. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1497268913, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val recoveryState = presenter.presentSecureBackupRoot(composer, 0)
            emitNode(composer, "Column", modifier = modifier) {
                // The group key is the state's ordinal, or -1 while loading, so each branch keeps
                // its own slots. For example, going from null to DISABLED switches the key from -1
                // to DISABLED's ordinal. The group must be closed by the matching endReplaceGroup
                // below.
                composer.startReplaceGroup(recoveryState?.ordinal ?: -1)
                // Only null, DISABLED and ENABLED have branches; any other state leaves the column
                // empty.
                when (recoveryState) {
                    null -> LoadingView(0, composer)
                    RecoveryState.DISABLED ->
                        IconKt.ListItem(null, null, null, null, null, true, false, { open(SecureBackupFlowNode.NavTarget.Setup) }, SpaceViewLambda25(1), composer, 0, 0)
                    // Changing the key also opens Setup; there the presenter sees recovery enabled
                    // and resets the key rather than enabling it.
                    RecoveryState.ENABLED -> {
                        IconKt.ListItem(
                            null, SpaceViewLambda25(2), null, null, null, true, false, { open(SecureBackupFlowNode.NavTarget.Setup) },
                            { c: Composer, _: Int -> Text_7emL0lc("Change recovery key", null, 0L, null, null, 0, true, 1, 1, null, null, c, 0, 0, 0) },
                            composer, 0, 0,
                        )
                        IconKt.ListItem(
                            null, null, null, null, null, true, false, { open(SecureBackupFlowNode.NavTarget.EnterRecoveryKey) },
                            { c: Composer, _: Int -> Text_7emL0lc("Enter recovery key", null, 0L, null, null, 0, true, 1, 1, null, null, c, 0, 0, 0) },
                            composer, 0, 0,
                        )
                    }
                }
                composer.endReplaceGroup()
            }
        }
}
