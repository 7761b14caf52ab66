// Stand-in for Compose UI's focus owner and focus requester: keeps the focus moves and clears asked of it (the stand-in tree has no focus).
package androidx.compose.ui.focus

interface FocusOwner

class FocusOwnerImpl : FocusOwner {
    val moves: MutableList<Int> = mutableListOf()

    /** Times focus was cleared. */
    var clears: Int = 0

    /** Moves focus in [direction] (Down is 6); true when focus moved. */
    fun moveFocus_aToIllA(direction: Int, wrapAround: Boolean): Boolean = moves.add(direction)

    /** Clears focus from the focused node (forced or not); true when it was cleared. */
    fun clearFocus_2(force: Boolean): Boolean {
        clears++
        return true
    }
}

/** Asks for focus for the node it is attached to; true when focus was asked. */
class FocusRequester {
    var requests: Int = 0

    fun requestFocus(): Boolean {
        requests++
        return true
    }
}
