package io.element.android.x

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.StandInComposition
import androidx.compose.ui.unit.IntSize
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.appnav.RootFlowNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeFactoriesBindings
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.reflect.KClass

class MainNodeTest {
    private val bindings = object : NodeFactoriesBindings {
        override fun nodeFactories(): Map<KClass<*>, Any> = mapOf(
            RootFlowNode::class to object : AssistedNodeFactory<RootFlowNode> {
                override fun create(buildContext: BuildContext, plugins: List<Plugin>) = RootFlowNode(buildContext, plugins)
            },
        )
    }

    @Test
    fun mainNodeComposesTheRootFlowItsNavTargetResolvesTo() {
        val mainNode = MainNode(BuildContext(), emptyList(), bindings)
        val composition = StandInComposition()
        composition.setContent { composer, changed -> mainNode.View(Modifier, composer, changed) }
        assertEquals("Root [Children [Node(\"RootFlowNode\")]]", composition.root.toString())
        assertEquals(listOf(RootFlowNode::class), mainNode.children.map { it::class })
    }

    @Test
    fun sizeCallbacksKeepTheBounds() {
        val bounds = mutableStateOf(IntSize.Zero)
        `MainNode$View$$inlined$Children$5`(bounds, 0)(IntSize(3, 4))
        assertEquals(IntSize(3, 4), bounds.value)
        `MainNode$View$$inlined$Children$5`(bounds, 2)(IntSize(1080, 1920))
        assertEquals(IntSize(1080, 1920), bounds.value)
    }
}
