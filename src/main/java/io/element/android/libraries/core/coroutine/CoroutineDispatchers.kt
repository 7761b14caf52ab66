package io.element.android.libraries.core.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers the app runs its work on. */
class CoroutineDispatchers(
    val io: CoroutineDispatcher,
    val computation: CoroutineDispatcher,
    val main: CoroutineDispatcher,
)
