package io.element.android.libraries.architecture

/** Data that loads: not yet asked for, or loaded. */
sealed interface AsyncData<out T> {
    data object Uninitialized : AsyncData<Nothing>

    data class Success<T>(val data: T) : AsyncData<T>
}
