package io.element.android.features.reportroom.impl

class ReportRoomPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [ReportRoomPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
