package io.element.android.features.rageshake.impl.bugreport

/** What the bug report screen shows: the description typed so far, why the last report was not sent, or that it was. */
class BugReportState(val description: String, val error: String?, val sent: Boolean, val onDescriptionChange: (String) -> Unit, val onSubmit: () -> Unit)
