package io.element.android.x

import android.app.Activity
import android.os.Bundle
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.fendetor.appyx.core.modality.BuildContext

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainNode = MainNode(BuildContext(), emptyList(), (application as ElementXApplication).appGraph)
        setContentView(ComposeView(this).apply { setContent { composer, changed -> mainNode.View(Modifier, composer, changed) } })
    }
}
