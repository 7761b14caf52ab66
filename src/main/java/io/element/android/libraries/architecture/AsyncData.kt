package io.element.android.libraries.architecture

/** Data that loads, in one of its loading states. */
sealed interface AsyncData<out T>
