// Stand-in for the zoomable image's focus forwarder: the focus state it watches and where each change goes.
package me.saket.telephoto.zoomable.internal

import androidx.compose.runtime.MutableState

class FocusForwarder(val isFocused: MutableState<Boolean>, val forwardFocus: (Boolean) -> Unit)
