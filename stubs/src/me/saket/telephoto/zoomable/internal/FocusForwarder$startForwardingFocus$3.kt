// Stand-in for the merged collector under this name: forwards each focus change it collects.
package me.saket.telephoto.zoomable.internal

import kotlinx.coroutines.flow.FlowCollector

class `FocusForwarder$startForwardingFocus$3`(val classId: Int, val forwarder: FocusForwarder) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = forwarder.forwardFocus(value)
}
