// Stand-in for the merged lambda under this name: builds, for the state it is given, the action side effect that runs the handler on each dispatched action of the action type and emits the state the handler gives.
package app.cash.molecule

import com.dranolio.flowredux.`FlowReduxKt$reduxStore$1$$ExternalSyntheticLambda0`
import com.dranolio.flowredux.dsl.InStateBuilderBlock
import com.dranolio.flowredux.sideeffects.SideEffect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlin.reflect.KClass

class `MoleculeKt$$ExternalSyntheticLambda1`(
    val block: InStateBuilderBlock, val actionType: KClass<*>, val handler: Function3<Any?, Any?, Any?, Any?>,
) : (Any?) -> SideEffect {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): SideEffect = object : SideEffect() {
        override fun isInState() = block.isInState

        override fun produceState(store: `FlowReduxKt$reduxStore$1$$ExternalSyntheticLambda0`) =
            store.actions.filter { actionType.isInstance(it) }.map { (handler as suspend (Any?, Any?) -> Any?)(it, state) }
    }
}
