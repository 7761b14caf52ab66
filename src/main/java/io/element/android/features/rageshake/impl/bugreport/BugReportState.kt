package io.element.android.features.rageshake.impl.bugreport

class BugReportState(vararg val dependencies: Any?)
