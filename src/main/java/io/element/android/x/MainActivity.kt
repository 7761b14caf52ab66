/*
 * Hosts the app's UI. onCreate builds the root node from the application's graph, hands the launch
 * intent to its root flows and shows the node's view. Activity results come back through a
 * registry that starts activities for a result and dispatches what they return. Back presses go to
 * the node before the activity.
 */
package io.element.android.x

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.fendetor.appyx.core.modality.BuildContext
import io.element.android.appnav.RootFlowNode

class MainActivity : Activity(), ActivityResultRegistryOwner {
    lateinit var mainNode: MainNode

    /** Starts the activity a launcher asks for; its result comes back through [onActivityResult]. */
    override val activityResultRegistry = object : ActivityResultRegistry() {
        override fun <I> onLaunch(requestCode: Int, contract: ActivityResultContract<I, *>, input: I) =
            startActivityForResult(contract.createIntent(this@MainActivity, input), requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph already exists here, because the application sets it in its own onCreate,
        // which runs before any activity is created.
        mainNode = MainNode(BuildContext(), emptyList(), (application as ElementXApplication).appGraph)
        mainNode.children.filterIsInstance<RootFlowNode>().forEach { it.handleIntent(intent) }
        setContentView(ComposeView(this).apply { setContent { composer, changed -> mainNode.View(Modifier, composer, changed) } })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routes each result, by its request code, to the launcher that asked for it.
        activityResultRegistry.dispatchResult(requestCode, resultCode, data)
    }

    /** The main node goes back in its deepest back stack that can; when none can, the activity finishes. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!mainNode.handleBackPress()) super.onBackPressed()
    }
}
