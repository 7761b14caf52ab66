/*
 * Holds one instance of the back stack's child view, created when the class loads and reached
 * through INSTANCE.
 */
package io.element.android.features.space.impl.settings

import io.element.android.libraries.architecture.appyx.BackstackChildView

/** The child view of SpaceSettingsFlowNode's back stack. */
class `SpaceSettingsFlowNode$View$$inlined$BackstackView$2$1` : BackstackChildView() {
    companion object {
        @JvmField val INSTANCE = `SpaceSettingsFlowNode$View$$inlined$BackstackView$2$1`()
    }
}
