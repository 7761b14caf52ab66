package io.element.android.features.messages.impl.attachments.preview

class AttachmentsPreviewPresenter(vararg val dependencies: Any?) {
    /** An attachment to send, as edited before sending. */
    class AttachmentAndEdits(val attachment: Any?)

    /** Assisted factory of [AttachmentsPreviewPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
