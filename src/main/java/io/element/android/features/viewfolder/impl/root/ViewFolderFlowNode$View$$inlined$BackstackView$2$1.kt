/*
 * Provides one shared instance of a BackstackChildView subclass that adds no members.
 */
package io.element.android.features.viewfolder.impl.root

import io.element.android.libraries.architecture.appyx.BackstackChildView

/** The child view of ViewFolderFlowNode's back stack. */
class `ViewFolderFlowNode$View$$inlined$BackstackView$2$1` : BackstackChildView() {
    companion object {
        /**
         * The single shared instance; the class holds no state.
         */
        @JvmField val INSTANCE = `ViewFolderFlowNode$View$$inlined$BackstackView$2$1`()
    }
}
