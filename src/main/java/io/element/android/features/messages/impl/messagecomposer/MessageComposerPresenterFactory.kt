package io.element.android.features.messages.impl.messagecomposer

/** The Metro factory of the message composer presenter, over the providers of its dependencies. */
fun create(vararg providers: Any?): MessageComposerPresenter.MetroFactory = MessageComposerPresenter.MetroFactory(*providers)
