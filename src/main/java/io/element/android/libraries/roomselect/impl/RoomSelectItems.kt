package io.element.android.libraries.roomselect.impl

/**
 * A lazy list's content type by index: every list here holds entries of one type (null); 14: the push history, 2: a
 * space's children, 13, 15 and 17: the user search, reaction and poll answer lists.
 */
class RoomSelectItems(classId: Int, list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
