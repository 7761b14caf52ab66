package io.element.android.features.preferences.impl.account

/** What the account preferences show: the signed-in user, whether a problem can be reported (a bug report server is set), and the
 * user's display name where it has one. */
class PreferencesAccountState(val userId: String, val showReportProblem: Boolean, val displayName: String? = null)
