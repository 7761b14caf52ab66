/*
 * Runs one of fifteen unrelated suspend bodies through a single suspend lambda type, with classId
 * choosing the body and block holding its receiver. A caller invokes the lambda with a
 * continuation; invoke calls create for a fresh instance, then starts invokeSuspend, which either
 * finishes or returns COROUTINE_SUSPENDED after recording a resume point in label. When the
 * awaited call completes, invokeSuspend runs again with its outcome in result, and the branch for
 * the current label picks up from there. Every body checks result first, so a failure from the
 * awaited call is rethrown before any later step runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package androidx.datastore.core

import android.util.Log

import androidx.camera.camera2.impl.UseCaseCameraRequestControlImpl
import androidx.camera.camera2.pipe.compat.Camera2CaptureSequence
import androidx.camera.camera2.pipe.graph.CameraGraphImpl
import androidx.camera.camera2.pipe.graph.CameraGraphSessionImpl
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.TextRange

import io.element.android.appnav.root.RootPresenter
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverFailures
import io.element.android.features.securebackup.impl.LoggerTagKt
import io.element.android.features.space.impl.root.`SpacePresenter$present$1$1`
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.emoji.impl.`DefaultEmojibaseProvider$deferred$1`
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.roomdirectory.RustRoomDirectoryList
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.preferences.impl.store.SessionPreferencesStoreMigration

import java.util.Optional
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import me.saket.telephoto.zoomable.internal.FocusForwarder
import me.saket.telephoto.zoomable.internal.`FocusForwarder$startForwardingFocus$3`
import me.saket.telephoto.zoomable.internal.`OnAttachedNode$onAttach$1`

import org.gallarel.rustcomponents.sdk.Client

import timber.log.Timber

// Several suspend lambda bodies share this class; classId picks the body to run on block.
class `DataStoreImpl$doWithWriteFileLock$2`(
    val block: Any?,
    completion: Continuation<Any?>?,
    val classId: Int
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    /**
     * Resume point of the state machine: 0 before the first run, 1 after the first suspending
     * call, and 2 after the second call in bodies 3 and 4. Each body sets it before calling the
     * suspending function, so a resume lands in the right branch; any other value ends in error().
     */
    var label = 0

    /**
     * Builds a fresh instance with the same block and classId, so every invocation starts at label
     * 0. The cast checks that block has the receiver type classId expects and throws
     * ClassCastException if it does not. Any classId above 13 is treated as 14 and needs a
     * FocusForwarder.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return when(classId) {
            0 -> `DataStoreImpl$doWithWriteFileLock$2`(block as `FileWriteScope$writeData$2`, completion as Continuation<Any?>, 0)
            1 -> `DataStoreImpl$doWithWriteFileLock$2`(block as UseCaseCameraRequestControlImpl, completion as Continuation<Any?>, 1)
            2 -> `DataStoreImpl$doWithWriteFileLock$2`(block as Camera2CaptureSequence, completion as Continuation<Any?>, 2)
            3 -> `DataStoreImpl$doWithWriteFileLock$2`(block as TextFieldCoreModifierNode, completion as Continuation<Any?>, 3)
            4 -> `DataStoreImpl$doWithWriteFileLock$2`(block as TextFieldSelectionManager, completion as Continuation<Any?>, 4)
            5 -> `DataStoreImpl$doWithWriteFileLock$2`(block as TooltipStateImpl, completion as Continuation<Any?>, 5)
            6 -> `DataStoreImpl$doWithWriteFileLock$2`(block as SessionPreferencesStoreMigration, completion as Continuation<Any?>, 6)
            7 -> `DataStoreImpl$doWithWriteFileLock$2`(block as PinUnlockPresenter, completion as Continuation<Any?>, 7)
            8 -> `DataStoreImpl$doWithWriteFileLock$2`(block as RootPresenter, completion as Continuation<Any?>, 8)
            9 -> `DataStoreImpl$doWithWriteFileLock$2`(block as ReportRoomPresenter, completion as Continuation<Any?>, 9)
            10 -> `DataStoreImpl$doWithWriteFileLock$2`(block as ReportRoomPresenter, completion as Continuation<Any?>, 10)
            11 -> `DataStoreImpl$doWithWriteFileLock$2`(block as Client, completion as Continuation<Any?>, 11)
            12 -> `DataStoreImpl$doWithWriteFileLock$2`(block as RustRoomDirectoryList, completion as Continuation<Any?>, 12)
            13 -> `DataStoreImpl$doWithWriteFileLock$2`(block as FileViewerPresenter, completion as Continuation<Any?>, 13)
            else -> `DataStoreImpl$doWithWriteFileLock$2`(block as FocusForwarder, completion as Continuation<Any?>, 14)
        } as Continuation<Unit>
    }

    /**
     * Starts a new run and returns either the body's result or COROUTINE_SUSPENDED. Unit stands in
     * for a resumed value on the first pass, and no branch reads it.
     */
    override fun invoke(p1: Continuation<Any?>): Any? {
        return (create(p1) as `DataStoreImpl$doWithWriteFileLock$2`).invokeSuspend(Result.success(Unit))
    }

    /**
     * Runs once at the start and again on each resume; result holds the resumed value or the
     * failure of the call that suspended.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val receiver = block
        val unit = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // The cases match the casts in create, so each body can cast block to its receiver without
        // checking the type.
        when(this.classId) {
            0 -> {
                when(this.label) {
                    0 -> {
                        // On the first pass result is only checked; its value is never read.
                        result.getOrThrow()
                        this.label = 1
                        // Returns whatever the delegated block returns, including the suspended
                        // marker; on resume, branch 1 returns that block's value.
                        return (receiver as `FileWriteScope$writeData$2`).invoke(this)
                    }
                    1 -> return result.getOrThrow()
                }
                // Reached only when label has a value this body never sets.
                error("call to \'resume\' before \'invoke\' with coroutine")
            }
            1 -> {
                try {
                    val session: Any?
                    when(this.label) {
                        0 -> {
                            result.getOrThrow()
                            // Logging only; it does not change the request.
                            if (Log.isLoggable("CXCP", Log.DEBUG)) {
                                Log.d("CXCP", "UseCaseCameraRequestControlImpl#setTorchOnAsync")
                            }

                            val graph: CameraGraphImpl = (receiver as UseCaseCameraRequestControlImpl).useCaseGraphContext.graph
                            this.label = 1
                            // If acquiring the session suspends, the session comes back through
                            // result in branch 1, so both paths meet with session set.
                            session = graph.acquireSession(this)
                            if (session === suspended)
                                return suspended
                        }
                        1 -> session = result.getOrThrow()
                        else -> error("call to \'resume\' before \'invoke\' with coroutine")
                    }

                    // The session is closed once the torch request has been issued
                    return (session as AutoCloseable).use { (it as CameraGraphSessionImpl).setTorchOn() }
                } catch(e: CancellationException) {
                    // Catches cancellation thrown while acquiring the session or turning on the
                    // torch. The caller then gets the fixed submitFailedResult instead of an
                    // exception. The error() from an unknown label is not caught here.
                    if (Log.isLoggable("CXCP", Log.DEBUG)) {
                        Log.d("CXCP", "Cannot acquire the CameraGraph.Session", e)
                    }

                    return UseCaseCameraRequestControlImpl.submitFailedResult
                }
            }
            2 -> {
                when(this.label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                        // Waits for the sequence's hasStarted signal. The awaited value is
                        // dropped, and the body returns Unit on either path.
                        if ((receiver as Camera2CaptureSequence)
                            .hasStarted.awaitInternal(this) === suspended
                        ) {
                            return suspended
                        }
                        return unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return unit
                    }
                }

                error("call to 'resume' before 'invoke' with coroutine")
            }
            3 -> {
                // In this body the first pass and a resume at label 1 both fall through to the
                // toolbar step below the when.
                val node = receiver as TextFieldCoreModifierNode
                when(this.label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                        // If the clipboard update suspends, the resume arrives at label 1 and
                        // falls through to the same step as the direct path.
                        if (node.textFieldSelectionState.updateClipboardEntry(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        node.textFieldSelectionState.textToolbarShown = true
                        return unit
                    }
                    else -> {
                        error("call to \'resume\' before \'invoke\' with coroutine")
                    }
                }

                // With no platform behaviours present, the body skips straight to marking the
                // toolbar shown, without suspending.
                val platformSelectionBehaviors = node.platformSelectionBehaviors
                if (platformSelectionBehaviors != null) {
                    val text =
                        node.textFieldSelectionState.textFieldState.visualText.text
                    val selection =
                        node.textFieldSelectionState.textFieldState.visualText.selection
                    // Label 2 makes a resume after the platform call go straight to setting
                    // textToolbarShown and returning.
                    this.label = 2
                    if ((platformSelectionBehaviors as PlatformSelectionBehaviorsImpl)
                            .onShowContextMenuOrSelectionToolbar_Sb_Bc2M(
                                text as CharSequence,
                                selection,
                                this
                            ) === suspended
                    ) {
                        return suspended
                    }
                }

                // Reached when the platform call finished without suspending or no behaviours
                // exist; the flag is set on every path that completes.
                node.textFieldSelectionState.textToolbarShown = true
                return unit
            }
            4 -> {
                val textFieldSelectionMgr = receiver as TextFieldSelectionManager
                when(this.label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                        // If the clipboard update suspends, the resume arrives at label 1 and
                        // falls through to the same step as the direct path.
                        if (textFieldSelectionMgr.`updateClipboardEntry$foundation`(
                                this
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        textFieldSelectionMgr.textToolbarShownViaProvider = true
                        return unit
                    }
                    else -> {
                        error("call to \'resume\' before \'invoke\' with coroutine")
                    }
                }

                // With no context text and selection, the platform call is skipped and the toolbar
                // is still marked shown.
                val contextTextAndSelection =
                    textFieldSelectionMgr.contextTextAndSelection
                if (contextTextAndSelection != null) {
                    val text = contextTextAndSelection.first as String
                    // The range goes to the platform call in its packed Long form, which holds
                    // both start and end.
                    val selection = (contextTextAndSelection.second as TextRange).packedValue
                    val platformSelectionBehaviors = textFieldSelectionMgr.platformSelectionBehaviors
                    if (platformSelectionBehaviors != null) {
                        this.label = 2
                        if ((platformSelectionBehaviors as PlatformSelectionBehaviorsImpl)
                                .onShowContextMenuOrSelectionToolbar_Sb_Bc2M(
                                    text,
                                    selection,
                                    this
                                ) === suspended
                        ) {
                            return suspended
                        }
                    }
                }

                // Same ending as the resume at label 2, so the flag is set whether or not the
                // platform call suspended.
                textFieldSelectionMgr.textToolbarShownViaProvider = true
                return unit
            }
            5 -> {
                when(this.label) {
                    0 -> {
                        result.getOrThrow()
                        val tooltipState = receiver as TooltipStateImpl
                        this.label = 1
                        // A cancellable continuation wraps this coroutine's intercepted form.
                        // Storing it in the tooltip state lets other code resume or cancel the
                        // wait later.
                        val cancellable = CancellableContinuationImpl(intercepted(), 1)
                        cancellable.initCancellability()
                        // The transition target is set before the job is stored, so the tooltip
                        // starts showing while this coroutine waits.
                        tooltipState.transition.setTargetState(true)
                        tooltipState.job = cancellable

                        // getResult returns the suspended marker until the stored continuation is
                        // resumed; a resume later lands in branch 1.
                        if (cancellable.getResult() === suspended) {
                            return suspended
                        }

                        return unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return unit
                    }
                }

                error("call to \'resume\' before \'invoke\' with coroutine")
            }
            6 -> {
                when(this.label) {
                    0 -> {
                        result.getOrThrow()
                        // Only checks that the migration is set; nothing is awaited
                        receiver as SessionPreferencesStoreMigration
                        // Label moves to 1 even though nothing suspends, so a later resume of this
                        // instance just returns Unit.
                        this.label = 1
                        return unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return unit
                    }
                }

                error("call to \'resume\' before \'invoke\' with coroutine")
            }
            7 -> {
                when(this.label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                        // Suspends until logout of all sessions completes; the value it produces
                        // is dropped.
                        if ((receiver as PinUnlockPresenter)
                                .logoutUseCase
                                .logoutAll(true, this) === suspended
                        ) {
                            return suspended
                        }
                        return unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return unit
                    }
                }

                error("call to \'resume\' before \'invoke\' with coroutine")
            }
            8 -> {
                val value: Any?
                when(this.label) {
                    0 -> {
                        result.getOrThrow()
                        val encryptionService = (receiver as RootPresenter)
                            .rageshakeDetectionPresenter as RustEncryptionService
                        this.label = 1
                        // The call returns its Result as a raw value, so value is either the
                        // success value, a failure, or the suspended marker.
                        value = encryptionService.doesBackupExistOnServer_IoAF18A(this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    // On resume the Result comes back boxed inside result, and its value is
                    // unwrapped so both paths hold the same raw form.
                    1 -> value = (result.getOrThrow() as Result<*>).value
                    else -> error("call to \'resume\' before \'invoke\' with coroutine")
                }

                // Wrapping value back into a Result rethrows the carried exception when the call
                // failed. Otherwise the raw value is returned to the caller.
                Result<Any?>(value).getOrThrow()
                return value
            }
            9 -> {
                val presenter = receiver as ReportRoomPresenter
                val resolved: Any?
                when(this.label) {
                    0 -> {
                        result.getOrThrow()
                        // Resolution may take at most ten seconds before the wait gives up.
                        val timeout = 10.toDuration(DurationUnit.SECONDS)
                        val resolveBlock = `SpacePresenter$present$1$1`(presenter, null, 12)
                        this.label = 1
                        // withTimeoutOrNull returns null when time runs out; a resume at label 1
                        // delivers the same value or null through result.
                        resolved = suspend { withTimeoutOrNull(timeout, resolveBlock as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                        if (resolved === suspended) {
                            return suspended
                        }
                    }
                    1 -> resolved = result.getOrThrow()
                    else -> {
                        error("call to \'resume\' before \'invoke\' with coroutine")
                    }
                }

                // A null result means the timeout fired, so the error names the room id that could
                // not be resolved.
                val resolveResult = resolved as Result<*>?
                    ?: throw TimeoutException("Timed out while resolving " + (presenter.roomId as String))
                // A failed resolution rethrows its exception. An empty Optional raises
                // UnknownAlias, and a present one yields its content.
                val optional = resolveResult.getOrThrow() as Optional<*>
                if (!optional.isPresent) {
                    throw RoomAliasResolverFailures.UnknownAlias
                }
                return optional.get()
            }
            10 -> {
                val value: Any?
                when(this.label) {
                    0 -> {
                        result.getOrThrow()
                        val forest = Timber.Forest
                        // The log line is sent under the tag's symbol before the call is made.
                        forest.tag(LoggerTagKt.loggerTagDisable.symbol)
                        forest.d("Calling encryptionService.disableRecovery()")
                        val encryptionService = (receiver as ReportRoomPresenter)
                            .roomId as RustEncryptionService
                        this.label = 1
                        value = encryptionService.disableRecovery_IoAF18A(this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    // As in body 8, the boxed Result on resume is unwrapped to its raw value.
                    1 -> value = (result.getOrThrow() as Result<*>).value
                    else -> error("call to \'resume\' before \'invoke\' with coroutine")
                }

                // A failure rethrows its exception. On success the value itself is dropped and the
                // body returns Unit.
                Result<Any?>(value).getOrThrow()
                return unit
            }
            11 -> {
                when(this.label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                        // The function's return value, including the suspended marker, is passed
                        // straight back; on resume branch 1 returns the settings value.
                        return suspend { (receiver as Client).getNotificationSettings() }.startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> return result.getOrThrow()
                }

                error("call to \'resume\' before \'invoke\' with coroutine")
            }
            12 -> {
                when(this.label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                        // Any value from loading the next page is dropped; only the suspended
                        // marker is passed on, and otherwise the body returns Unit.
                        return suspend { (receiver as RustRoomDirectoryList).inner.nextPage() }
                            .startCoroutineUninterceptedOrReturn(this).let { if (it === suspended) suspended else unit }
                    }
                    1 -> {
                        result.getOrThrow()
                        return unit
                    }
                }

                error("call to \'resume\' before \'invoke\' with coroutine")
            }
            13 -> {
                when(this.label) {
                    0 -> {
                        result.getOrThrow()
                        val presenter = receiver as FileViewerPresenter
                        this.label = 1
                        // The presenter's block runs on the io dispatcher. Its result, or the
                        // suspended marker, goes back unchanged, and branch 1 returns it on
                        // resume.
                        val ioBlock = `DefaultEmojibaseProvider$deferred$1`(presenter, null, 3) as suspend CoroutineScope.() -> Any?
                        return suspend { withContext((presenter.coroutineDispatchers as CoroutineDispatchers).io, ioBlock) }
                            .startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> return result.getOrThrow()
                }

                error("call to \'resume\' before \'invoke\' with coroutine")
            }
            else -> {
                when(this.label) {
                    0 -> {
                        result.getOrThrow()
                        val forwarder = receiver as FocusForwarder
                        this.label = 1
                        // Collecting the snapshot flow forwards each focus change through the
                        // collector. The body returns Unit only after collection ends, and
                        // cancellation stops it.
                        val focusFlow = snapshotFlow(`OnAttachedNode$onAttach$1`(4, forwarder) as () -> Any?)
                        val collector = `FocusForwarder$startForwardingFocus$3`(0, forwarder) as FlowCollector<Any?>
                        if (suspend { focusFlow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended
                        ) {
                            return suspended
                        }
                        return unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return unit
                    }
                }

                // As in the other bodies, only a label this body never sets reaches this error.
                error("call to \'resume\' before \'invoke\' with coroutine")
            }
        }
    }
}
