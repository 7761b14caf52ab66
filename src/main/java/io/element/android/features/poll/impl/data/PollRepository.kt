package io.element.android.features.poll.impl.data

class PollRepository(vararg val dependencies: Any?) {
    /** Assisted factory of [PollRepository]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
