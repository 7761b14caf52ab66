// Stand-in for Compose UI's semantics: the description properties, set through clearAndSetSemantics; and the node setters under the optimizer's lambda name.
package androidx.compose.ui.semantics

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

var SemanticsPropertyReceiver.contentDescription: String?
    get() = properties["ContentDescription"] as String?
    set(value) {
        properties["ContentDescription"] = value
    }

var SemanticsPropertyReceiver.stateDescription: String?
    get() = properties["StateDescription"] as String?
    set(value) {
        properties["StateDescription"] = value
    }

object SemanticsModifierKt {
    /** Replaces the semantics of the modified node by the properties [properties] sets. */
    @JvmStatic
    fun clearAndSetSemantics(modifier: Modifier, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.element("semantics", object : SemanticsPropertyReceiver {
            override val properties = mutableMapOf<String, Any?>()
        }.also(properties).properties)
}

/** The node setter that classId selects: 0 measure policy, 1 modifier, 2 composition locals, else composite key hash. */
class `SemanticsActions$$ExternalSyntheticLambda0`(val classId: Int) : (ComposeUiNode, Any?) -> Unit {
    override fun invoke(node: ComposeUiNode, value: Any?) {
        when (classId) {
            0 -> node.measurePolicy = value as MeasurePolicy
            1 -> node.modifier = value as Modifier
            2 -> node.compositionLocalMap = value as CompositionLocalMap
            else -> node.compositeKeyHash = value as Int
        }
    }
}
