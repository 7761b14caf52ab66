/*
 * Runs a coroutine state machine. invoke starts a fresh copy made by create, and invokeSuspend
 * moves forward on label across suspensions. classId 12 is the only body, and any other id raises
 * an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package io.element.android.features.space.impl.root

import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Suspend lambda bodies merged into one class; classId picks the body, receiver holds what it captures. */
class `SpacePresenter$present$1$1`(
    val receiver: Any?,
    completion: Continuation<Any?>?,
    val classId: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * The label is 0 before the first step and 1 once the resolve call has started. Any other
     * value means resume came without invoke.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        `SpacePresenter$present$1$1`(receiver, completion as Continuation<Any?>, classId) as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as `SpacePresenter$present$1$1`).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? = when (classId) {
        // 12: the alias resolver's client resolves its alias and gives the Result, or the suspended marker.
        12 -> when (label) {
            0 -> {
                result.getOrThrow()
                val presenter = receiver as ReportRoomPresenter
                label = 1
                // The label is set before the call starts, so if the call suspends, the resumed
                // invokeSuspend goes to step 1 with its result.
                suspend { (presenter.matrixClient as RustMatrixClient).resolveRoomAlias(presenter.roomId as String) }
                    .startCoroutineUninterceptedOrReturn(this)
            }
            // Rethrows a failure from the resumed call, and otherwise returns its value as the
            // lambda's result.
            1 -> result.getOrThrow()
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        else -> error("no body $classId")
    }
}
