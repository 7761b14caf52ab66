package io.element.android.features.rageshake.impl.bugreport

class BugReportFlowNodeAssistedFactory(vararg val dependencies: Any?)
