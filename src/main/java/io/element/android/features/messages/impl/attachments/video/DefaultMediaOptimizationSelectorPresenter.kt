package io.element.android.features.messages.impl.attachments.video

class DefaultMediaOptimizationSelectorPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [DefaultMediaOptimizationSelectorPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
