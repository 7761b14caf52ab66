// Stand-in for Compose UI's focus owner: keeps the focus moves asked of it (the stand-in tree has no focus).
package androidx.compose.ui.focus

class FocusOwnerImpl {
    val moves: MutableList<Int> = mutableListOf()

    /** Moves focus in [direction] (Down is 6); true when focus moved. */
    fun moveFocus_aToIllA(direction: Int, wrapAround: Boolean): Boolean = moves.add(direction)
}
