package io.element.android.libraries.roomselect.impl

/** A lazy list's content type by index; 14: the push history list, whose entries are all of one type (null). */
class RoomSelectItems(private val classId: Int, private val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
