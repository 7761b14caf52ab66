package com.fendetor.appyx.core.modality

/** What a node is built with: the state it saved before, by key. */
class BuildContext(@JvmField val savedStateMap: Map<String, Any?>? = null)
