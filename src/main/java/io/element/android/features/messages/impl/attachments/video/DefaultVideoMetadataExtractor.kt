package io.element.android.features.messages.impl.attachments.video

class DefaultVideoMetadataExtractor(vararg val dependencies: Any?) {
    /** Assisted factory of [DefaultVideoMetadataExtractor]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
