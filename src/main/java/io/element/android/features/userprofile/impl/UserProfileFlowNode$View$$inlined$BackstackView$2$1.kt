/*
 * Holds one instance of the back stack's child view, created when the class loads and reached
 * through INSTANCE.
 */
package io.element.android.features.userprofile.impl

import io.element.android.libraries.architecture.appyx.BackstackChildView

/** The child view of UserProfileFlowNode's back stack. */
class `UserProfileFlowNode$View$$inlined$BackstackView$2$1` : BackstackChildView() {
    companion object {
        @JvmField val INSTANCE = `UserProfileFlowNode$View$$inlined$BackstackView$2$1`()
    }
}
