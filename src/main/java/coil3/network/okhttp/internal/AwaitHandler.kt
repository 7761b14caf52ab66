/*
 * Dispatches a one-argument call to one of several unrelated actions, chosen by an integer fixed
 * at construction, each acting on a receiver whose type only that action expects. The actions
 * cancel a network call, a cancellation handle or a signal; draw a bitmap or a graphics layer;
 * forward account, room, colour and timeline events into state sinks and node backstacks; handle
 * Tab and Enter keys; look up built-in class descriptors; and track images used by map style
 * expressions. The receiver and the argument are both cast without checks, so a classId paired
 * with the wrong receiver or argument type fails with a ClassCastException when invoked. Only the
 * two constructor values are held, so nothing carries over from one call to the next.
 */
package coil3.network.okhttp.internal

import android.graphics.Bitmap
import android.os.CancellationSignal
import androidx.compose.runtime.CancellationHandle
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.Key_androidKt
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.RulerKt
import androidx.core.os.BundleCompat
import androidx.work.Data.Builder
import io.element.android.appnav.LoggedInFlowNodeJoinedRoomCallback1
import io.element.android.features.home.impl.HomeEvent
import io.element.android.features.home.impl.HomeState
import io.element.android.features.joinroom.impl.JoinRoomFlowNode
import io.element.android.features.messages.impl.MessagesState
import io.element.android.features.messages.impl.timeline.TimelineEvent
import io.element.android.features.preferences.impl.developer.DeveloperSettingsEvent
import io.element.android.features.preferences.impl.developer.DeveloperSettingsState
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode
import io.element.android.features.roomdetails.impl.RoomDetailsNode
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersNode
import io.element.android.features.space.impl.root.SpaceNode
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.RoomIdOrAlias
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClientAwaitRoom2
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractClassDescriptor1
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleAwareClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils1
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.internal.UtilJvmKtLambda0
import okhttp3.internal.connection.RealCall
import org.maplibre.compose.expressions.ast.BitmapLiteral
import org.maplibre.compose.expressions.ast.Expression
import org.maplibre.compose.expressions.ast.PainterLiteral
import org.maplibre.compose.layers.LayerPropertyCompiler
import org.maplibre.compose.style.ImageManager
import org.maplibre.compose.style.ImageManagerLambda0
import org.maplibre.compose.style.ImageManagerLambda1
import org.slf4j.helpers.Util

/** Single-argument function that runs one of several lambda bodies, picked by [classId], on [awaitReceiver]. */
class AwaitHandler(
    val classId: Int,
    val awaitReceiver: Any,
) : Function1<Any?, Any?> {
    /**
     * Most cases return Unit, but case 15 returns whether the key event was consumed, case 17
     * returns a class descriptor or null, and case 18 returns a SimpleType, so a caller must know
     * which case it built.
     */
    override operator fun invoke(p1: Any?): Any? =
        when (classId) {
            // The argument is ignored here; only the receiver call is cancelled.
            0 -> {
                (awaitReceiver as RealCall).cancel()
                Unit
            }
            1 -> {
                val values = (p1 as Matrix).values
                val coordinates = awaitReceiver as LayoutCoordinates
                // The transform is applied only while the coordinates report being attached;
                // otherwise nothing is written into the values and Unit is still returned.
                if (coordinates.`isAttached$1`()) {
                    RulerKt.findRootCoordinates(coordinates).transformFrom_EL8BTi8(coordinates, values)
                }
                Unit
            }
            2 -> {
                (awaitReceiver as CancellationHandle).cancel()
                Unit
            }
            3 -> {
                // A null cause is allowed and is handed to the awaiter's cancel as is.
                val cause = p1 as Throwable?
                val coroutine = awaitReceiver as PointerEventHandlerCoroutine
                coroutine.pointerAwaiter?.cancel(cause)
                // Clearing the field after cancelling means a later invocation finds no awaiter
                // and does nothing.
                coroutine.pointerAwaiter = null
                Unit
            }
            4 -> {
                val scope = p1 as DrawScope
                // A new AndroidImageBitmap wrapper around the receiver bitmap is created on every
                // draw call.
                DrawScope.`drawImage_gbVJVH8$default`(scope, AndroidImageBitmap(awaitReceiver as Bitmap), 0L, 0.0f, null, 62)
                Unit
            }
            5 -> {
                val scope = p1 as DrawScope
                Util.drawLayer(scope, awaitReceiver as GraphicsLayer)
                Unit
            }
            6 -> {
                // The user id is unwrapped to its raw value before the SwitchToAccount event is
                // built.
                val value = (p1 as UserId).value
                (awaitReceiver as HomeState).eventSink.invoke(HomeEvent.SwitchToAccount(value))
                Unit
            }
            7 -> {
                // The room id goes in as the first argument and null as the second.
                val id = p1 as RoomId
                (awaitReceiver as Function2<Any?, Any?, Any?>).invoke(id, null)
                Unit
            }
            8 -> {
                // The cast only checks the argument type; which room was given does not change the
                // upward navigation.
                p1 as RoomId
                (awaitReceiver as JoinRoomFlowNode).navigateUp()
                Unit
            }
            9 -> {
                // The predecessor-or-successor event carries the raw room id value.
                val value = (p1 as RoomId).value
                (awaitReceiver as MessagesState).timelineState.eventSink
                    .invoke(TimelineEvent.NavigateToPredecessorOrSuccessorRoom(value))
                Unit
            }
            10 -> {
                // The colour is forwarded unchanged inside the ChangeBrandColor event.
                val color = p1 as Color
                (awaitReceiver as DeveloperSettingsState).eventSink.invoke(DeveloperSettingsEvent.ChangeBrandColor(color))
                Unit
            }
            11 -> {
                p1 as RoomId
                // SelectNewOwnersWhenLeaving is pushed onto the backstack of the node reached
                // through the callback's outer reference; the room id argument is checked but
                // unused.
                BundleCompat.push(
                    (awaitReceiver as RoomDetailsNode).callback.outer.backstack,
                    RoomDetailsFlowNode.NavTarget.SelectNewOwnersWhenLeaving,
                )
                Unit
            }
            12 -> {
                val value = (p1 as RoomId).value
                val callback = (awaitReceiver as RoomInviteMembersNode).callback
                val node = callback.outer
                // Navigating up comes before the launch, so the screen closes without waiting for
                // the launched work.
                node.navigateUp()
                // The work runs in the room's coroutine scope, so its lifetime follows that scope,
                // not this call.
                node.room.baseRoom.roomCoroutineScope.launch(
                    block = RustMatrixClientAwaitRoom2(node, value, null, 6) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            13 -> {
                val value = (p1 as RoomId).value
                val spaceCallback = (awaitReceiver as SpaceNode).callback
                val joinedRoomCallback = spaceCallback.outer.callback
                // The navigation callback is reached through three outer and callback hops, and
                // the room is opened with an empty list as the extra argument.
                LoggedInFlowNodeJoinedRoomCallback1.`navigateToRoom_eql41mo$default`(
                    joinedRoomCallback.outer.callback,
                    value,
                    emptyList<Any?>(),
                )
                Unit
            }
            14 -> {
                val value = (p1 as RoomId).value
                val navigator = (awaitReceiver as StartChatNode).navigator
                // The raw id is rewrapped as RoomIdOrAlias.Id, and the room is opened with an
                // empty list.
                navigator.openRoom.invoke(RoomIdOrAlias.Id(value), emptyList<Any?>())
                Unit
            }
            15 -> {
                val nativeKeyEvent = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                // Any key other than Tab or Enter leaves this false, so the event is left to other
                // handlers; for example, an Escape event yields false.
                var handled = false
                if (Key.equals_impl0(Key_androidKt.Key(nativeKeyEvent.keyCode), Key.Tab) ||
                    Key.equals_impl0(Key_androidKt.Key(nativeKeyEvent.keyCode), Key.Enter)
                ) {
                    // Move focus only on key down, but consume both down and up events
                    if (Key_androidKt.getType_ZmokQxo(nativeKeyEvent) == 1) {
                        (awaitReceiver as FocusOwnerImpl).moveFocus_aToIllA(6, true)
                    }
                    handled = true
                }
                handled
            }
            16 -> {
                (awaitReceiver as CancellationSignal).cancel()
                Unit
            }
            17 -> {
                val name = p1 as Name
                // The name is looked up only inside the built-ins package of the built-ins module.
                val builtInsModule = (awaitReceiver as KotlinBuiltIns).builtInsModule
                val packageName = StandardNames.BUILT_INS_PACKAGE_FQ_NAME
                val memberScope = builtInsModule.getPackage(packageName).memberScope
                val contributedClassifier = memberScope.getContributedClassifier(name, 4)
                if (contributedClassifier != null) {
                    // A classifier that is found but is not a ModuleAwareClassDescriptor is a hard
                    // failure through AssertionError, unlike a missing one.
                    if (contributedClassifier !is ModuleAwareClassDescriptor) {
                        throw AssertionError("Must be a class descriptor $name, but was $contributedClassifier")
                    }
                    contributedClassifier
                } else {
                    // For a missing name, the helper gets the full child name and the message
                    // parts; for a name X that is packageName.child(X), and the case then yields
                    // null.
                    UtilJvmKtLambda0.m(packageName.child(name), " is not found", "Built-in class ")
                    null
                }
            }
            18 -> {
                // The refiner argument is only type-checked; the result is the outer descriptor's
                // default type, obtained by invoking defaultType and casting to SimpleType.
                p1 as KotlinTypeRefiner.Default
                (awaitReceiver as AbstractClassDescriptor1).outer.defaultType.invoke() as SimpleType
            }
            19 -> {
                // A non-null descriptor is reported as having a visibility that cannot be
                // inferred.
                val descriptor = p1 as CallableMemberDescriptor?
                if (descriptor != null) {
                    (awaitReceiver as DescriptorResolverUtils1).errorReporter.reportCannotInferVisibility(descriptor)
                    Unit
                } else {
                    // The null branch hands this message to UtilJvmKtLambda0.`m$1` and then yields
                    // null from the case.
                    UtilJvmKtLambda0.`m$1`("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null")
                    null
                }
            }
            else -> {
                // This branch serves every classId outside 0 through 19, negative values included.
                val expression = p1 as Expression
                val compiler = awaitReceiver as LayerPropertyCompiler
                val styleNode = compiler.styleNode
                // Only bitmap and painter literals touch the image manager; any other expression
                // returns Unit without effect.
                if (expression is BitmapLiteral) {
                    val imageManager = styleNode.imageManager
                    // A bitmap key depends only on the literal's value.
                    val key = ImageManager.BitmapKey(expression.value)
                    (imageManager.baseUrl as Builder).decrement(key, ImageManagerLambda1(imageManager, key, 1))
                } else if (expression is PainterLiteral) {
                    val imageManager = styleNode.imageManager
                    // A painter key also includes the compiler's density and layout direction, so
                    // one painter used at two densities gives two distinct keys.
                    val key = ImageManager.PainterKey(expression.value, compiler.density, compiler.layoutDirection)
                    (imageManager.callAdapterFactories as Builder).decrement(key, ImageManagerLambda0(imageManager, key, 0))
                }
                Unit
            }
        }
}
