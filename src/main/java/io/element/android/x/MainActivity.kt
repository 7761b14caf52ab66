package io.element.android.x

import android.app.Activity
import android.os.Bundle
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.fendetor.appyx.core.modality.BuildContext

class MainActivity : Activity() {
    lateinit var mainNode: MainNode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainNode = MainNode(BuildContext(), emptyList(), (application as ElementXApplication).appGraph)
        setContentView(ComposeView(this).apply { setContent { composer, changed -> mainNode.View(Modifier, composer, changed) } })
    }

    /** The main node goes back in its deepest back stack that can; when none can, the activity finishes. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!mainNode.handleBackPress()) super.onBackPressed()
    }
}
