package io.element.android.features.messages.impl.voicemessages.composer

class DefaultVoiceMessageComposerPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [DefaultVoiceMessageComposerPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
