package io.element.android.features.startchat.impl.joinbyaddress

class JoinRoomByAddressPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [JoinRoomByAddressPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
