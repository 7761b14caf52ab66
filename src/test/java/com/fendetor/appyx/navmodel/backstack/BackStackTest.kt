/*
 * Tests back-stack popping, the retained instance store, and how a node takes its id from its
 * BuildContext.
 */
package com.fendetor.appyx.navmodel.backstack

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.navigation.NavElement
import com.fendetor.appyx.core.navigation.NavKey
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.store.`RetainedInstanceStore$Companion`
import com.fendetor.appyx.navmodel.backstack.operation.Pop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class BackStackTest {
    @Test
    fun popDestroysTheTopAndBringsBackTheStashedOneButNeverTheLast() {
        val backStack = BackStack("root", null)
        // A stack holding only the root does not consume a back press.
        assertFalse(backStack.handleBackPress())
        val pushed = NavElement(NavKey("details"), null, `BackStack$State`.ACTIVE, Pop())
        // Replacing the state by hand builds a two-element stack: the root stashed with a new
        // details element active on top.
        backStack.state.value = listOf(backStack.elements[0].transitionTo(`BackStack$State`.STASHED, Pop()), pushed)

        assertEquals(true, backStack.handleBackPress())
        // Popping makes the root active again and marks details as destroyed.
        assertEquals(listOf(`BackStack$State`.ACTIVE, `BackStack$State`.DESTROYED), backStack.elements.map { it.targetState })
        assertEquals(listOf("root"), backStack.screenElements.map { it.key.navTarget })
        // Once only one element is left on screen, Pop no longer applies, and invoking it on a
        // single element gives null.
        assertFalse(Pop().isApplicable(backStack.elements))
        assertEquals(null, Pop().invoke(listOf(pushed)))
    }

    @Test
    fun retainedInstanceStoreKeepsInstancesUntilItsStoreIsCleared() {
        val store = `RetainedInstanceStore$Companion`.`$$INSTANCE`
        val first = store.`$$delegate_0`.get("node", "presenter") { Any() }
        assertSame(first, store.`$$delegate_0`.get("node", "presenter") { Any() })
        // Clearing the store for "node" drops its instances, so the same key then makes a new one.
        store.clearStore("node")
        assertNotSame(first, store.`$$delegate_0`.get("node", "presenter") { Any() })
    }

    @Test
    fun aNodeRebuiltFromSavedStateKeepsItsIdSoItsRetainedInstancesStayFound() {
        // The id comes from the identifier in the saved map, so a node rebuilt with the same map
        // gets the same id.
        val node = object : Node(BuildContext(mapOf("build.context.identifier" to "node")), emptyList()) {}
        assertEquals("node", node.id)
    }
}
