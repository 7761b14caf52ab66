package io.element.android.features.securebackup.impl.setup

/** What the secure backup setup screen shows. */
class SecureBackupSetupState
