package io.element.android.features.rageshake.impl.bugreport

/** What the bug report screen shows: the description typed so far, and why the last report was not sent. */
class BugReportState(val description: String, val error: String?, val onDescriptionChange: (String) -> Unit, val onSubmit: () -> Unit)
