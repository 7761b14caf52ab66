package io.element.android.features.securebackup.impl.setup.views

/** What the recovery key content shows: the key (made or typed), whether it is typed in, and whether work is under way. */
class RecoveryKeyViewState(val formattedRecoveryKey: String?, val isEditable: Boolean, val inProgress: Boolean)
