package io.element.android.features.securityandprivacy.impl.root

class SecurityAndPrivacyPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [SecurityAndPrivacyPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
