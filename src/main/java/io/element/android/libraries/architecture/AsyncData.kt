package io.element.android.libraries.architecture

/** Data that loads: not yet asked for, loaded, or failed to load. */
sealed interface AsyncData<out T> {
    /** The loaded data, or null while there is none. */
    fun dataOrNull(): T? = (this as? Success)?.data

    data object Uninitialized : AsyncData<Nothing>

    data class Success<T>(val data: T) : AsyncData<T>

    data class Failure(val error: Throwable) : AsyncData<Nothing>
}
