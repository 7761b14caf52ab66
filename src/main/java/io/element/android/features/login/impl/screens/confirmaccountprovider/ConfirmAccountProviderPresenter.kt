package io.element.android.features.login.impl.screens.confirmaccountprovider

class ConfirmAccountProviderPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [ConfirmAccountProviderPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
