package io.element.android.features.securebackup.impl.setup

import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState

/** What the secure backup setup screen shows: the recovery key, once made; [onCreateClick] makes it. */
class SecureBackupSetupState(val recoveryKeyViewState: RecoveryKeyViewState, val onCreateClick: () -> Unit)
