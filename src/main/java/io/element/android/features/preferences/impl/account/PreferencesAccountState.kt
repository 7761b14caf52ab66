package io.element.android.features.preferences.impl.account

/** What the account preferences show: the signed-in user, and whether a problem can be reported (a bug report server is set). */
class PreferencesAccountState(
    val userId: String,
    val showReportProblem: Boolean,
)
