package io.element.android.features.space.impl

import io.element.android.libraries.architecture.appyx.BackstackChildView

/** The child view of SpaceFlowNode's back stack. */
class `SpaceFlowNode$View$$inlined$BackstackView$2$1` : BackstackChildView() {
    companion object {
        @JvmField val INSTANCE = `SpaceFlowNode$View$$inlined$BackstackView$2$1`()
    }
}
