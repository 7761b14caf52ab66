package io.element.android.features.preferences.impl.account

/** What the account preferences show: the signed-in user. */
class PreferencesAccountState(val userId: String)
