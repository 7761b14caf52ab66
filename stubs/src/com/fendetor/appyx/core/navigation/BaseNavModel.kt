// Stand-in for the node framework's navigation model: the elements as a state flow, operations applied at once, back presses handed to its handler.
package com.fendetor.appyx.core.navigation

import com.fendetor.appyx.navmodel.backstack.backpresshandler.PopBackPressHandler
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseNavModel(
    val backPressHandler: PopBackPressHandler?,
    val operationStrategy: Any?,
    val screenResolver: OnScreenStateResolver,
    val key: String,
    savedState: Map<*, *>?,
) {
    abstract val initialElements: List<NavElement>

    init {
        backPressHandler?.workSpec = this
    }

    /** The saved elements under [key] when there are any, else the initial ones (read once a subclass has set them). */
    @Suppress("UNCHECKED_CAST")
    val state: MutableStateFlow<List<NavElement>> by lazy {
        MutableStateFlow((savedState?.get(key) as? List<NavElement>) ?: initialElements)
    }

    val elements: List<NavElement> get() = state.value

    val screenElements: List<NavElement> get() = elements.filter { screenResolver.isOnScreen(it.targetState) }

    /** Applies [operation] when it is applicable; false when it is not or gives nothing. */
    @Suppress("UNCHECKED_CAST")
    fun accept(operation: Operation): Boolean {
        if (!operation.isApplicable(elements)) return false
        val next = operation.invoke(elements) as List<NavElement>? ?: return false
        state.value = next
        return true
    }

    /** Hands a back press to the handler; false when there is none or it can't handle it. */
    fun handleBackPress(): Boolean = backPressHandler?.onBackPressed() ?: false
}
