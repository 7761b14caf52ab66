package io.element.android.features.space.impl.di

class SpaceFlowGraph(vararg val dependencies: Any?) {
    /** Assisted factory of [SpaceFlowGraph]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
