package io.element.android.features.securityandprivacy.impl.editroomaddress

class EditRoomAddressPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [EditRoomAddressPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
