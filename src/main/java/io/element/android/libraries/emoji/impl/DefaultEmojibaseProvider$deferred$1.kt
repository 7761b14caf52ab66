/*
 * Runs suspend bodies, picked by classId, through the stdlib's SuspendLambda machinery; the
 * suppressions open its internal API. invoke makes a fresh instance through create and runs that,
 * so each call starts from clean continuation state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package io.element.android.libraries.emoji.impl

import android.content.Context
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Suspend lambda bodies merged into one class; classId picks the body, receiver holds what it captures. */
class `DefaultEmojibaseProvider$deferred$1`(
    val receiver: Any?,
    completion: Continuation<Any?>?,
    val classId: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * The value argument is dropped; the copy keeps receiver and classId.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        `DefaultEmojibaseProvider$deferred$1`(receiver, completion as Continuation<Any?>, classId) as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as `DefaultEmojibaseProvider$deferred$1`).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows any failure the body was resumed with.
        result.getOrThrow()
        // An unknown id throws IllegalStateException.
        return when (classId) {
            // 3: the file viewer reads the lines of its local media, without suspending.
            3 -> {
                // use closes the reader even when reading fails; a null uri or a null stream
                // throws NullPointerException.
                val presenter = receiver as FileViewerPresenter
                (presenter.context as Context).contentResolver.openInputStream(presenter.localMedia.uri!!)!!
                    .bufferedReader().use { it.readLines() }
            }
            else -> error("no body $classId")
        }
    }
}
