package io.element.android.features.licenses.impl

class DependenciesFlowNodeAssistedFactory(vararg val dependencies: Any?)
