package io.element.android.features.linknewdevice.impl.screens.qrcode

class ShowQrCodePresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [ShowQrCodePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
