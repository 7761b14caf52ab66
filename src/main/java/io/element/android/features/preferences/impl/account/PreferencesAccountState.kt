package io.element.android.features.preferences.impl.account

/** What the account preferences show: the signed-in user, and its display name where it has one. */
class PreferencesAccountState(val userId: String, val displayName: String? = null)
