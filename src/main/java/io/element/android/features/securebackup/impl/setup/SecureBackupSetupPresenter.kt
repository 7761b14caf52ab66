package io.element.android.features.securebackup.impl.setup

class SecureBackupSetupPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [SecureBackupSetupPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
