package io.element.android.features.viewfolder.impl.root

class ViewFolderFlowNodeAssistedFactory(vararg val dependencies: Any?)
