// Stand-in for the merged lambda under this name: reads the forwarder's focus state.
package me.saket.telephoto.zoomable.internal

class `OnAttachedNode$onAttach$1`(val classId: Int, val forwarder: FocusForwarder) : () -> Boolean {
    override fun invoke(): Boolean = forwarder.isFocused.value
}
