/*
 * Runs one of many one-argument behaviours, chosen by the classId fixed at construction together
 * with the receiver that behaviour acts on. Most branches cast the argument and the receiver to
 * the types they expect. They then push a navigation target onto a node's backstack, show an
 * overlay, launch a coroutine, forward to another callback, or read a value through a property
 * accessor or predicate. Nothing is changed between calls, so calls may come in any order. A
 * receiver or argument of the wrong type fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package org.maplibre.compose.map

import androidx.core.os.BundleCompat
import androidx.lifecycle.coroutineScope

import app.cash.sqldelight.coroutines.`FlowQuery$asFlow$1` as FlowQueryAsFlow1

import com.fendetor.appyx.navmodel.backstack.operation.Pop

import com.fendetor.appyx.core.node.Node

import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.LoggedInFlowNodeResolve2
import io.element.android.appnav.LoggedInFlowNodeResolve3
import io.element.android.appnav.LoggedInFlowNodeResolve3OnDone11
import io.element.android.appnav.LoggedInFlowNodeResolveCallback4
import io.element.android.appnav.RootFlowNode.NavTarget
import io.element.android.appnav.`RootFlowNode$observeNavState$1` as RootFlowNodeObserveNavState1
import io.element.android.appnav.RootFlowNodeResolveCallback4
import io.element.android.appnav.room.RoomFlowNodeResolveCallback1
import io.element.android.features.call.api.CallData
import io.element.android.features.forward.impl.ForwardMessagesNode
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.poll.impl.data.PollRepositoryGetPoll2
import io.element.android.features.poll.impl.history.PollHistoryFlowNode.NavTarget.EditPoll
import io.element.android.features.poll.impl.history.PollHistoryFlowNodeResolveCallback1
import io.element.android.features.preferences.impl.PreferencesFlowNode.NavTarget.EditDefaultNotificationSetting
import io.element.android.features.preferences.impl.PreferencesFlowNode.NavTarget.UserProfile
import io.element.android.features.preferences.impl.PreferencesFlowNodeResolveCallback1
import io.element.android.features.preferences.impl.PreferencesFlowNodeResolveCallback5
import io.element.android.features.preferences.impl.PreferencesFlowNodeResolveNotificationSettingsCallback1
import io.element.android.features.rolesandpermissions.impl.ComposableSingletonsRolesAndPermissionsFlowNodeKt
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNodeResolveCallback2
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode.NavTarget.RoomMemberDetails
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNodeResolveCallback3
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNodeResolveRoomDetailsCallback1
import io.element.android.features.roomdirectory.api.RoomDescription
import io.element.android.features.share.api.ShareIntentData
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeResolveCallback1
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.share.impl.SharePresenterShare1
import io.element.android.features.viewfolder.impl.model.Item
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeCreateViewFolderNodeCallback1
import io.element.android.libraries.architecture.overlay.Overlay
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.api.notification.CallIntent
import io.element.android.libraries.matrix.api.room.alias.ResolvedRoomAlias
import io.element.android.libraries.matrix.api.timeline.Timeline.Mode.Media
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.room.RustBaseRoom
import io.element.android.libraries.matrix.impl.spaces.SpaceRoomMapper
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.MediaViewerEntryPoint.MediaViewerMode
import io.element.android.libraries.mediaviewer.api.MediaViewerEntryPoint.MediaViewerMode.TimelineFilesAndAudios
import io.element.android.libraries.mediaviewer.api.MediaViewerEntryPoint.MediaViewerMode.TimelineImagesAndVideos
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode.NavTarget.MediaViewer
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNodeResolveCallback1
import io.element.android.libraries.mediaviewer.impl.model.MediaItem
import io.element.android.libraries.mediaviewer.impl.model.MediaItem.Audio
import io.element.android.libraries.mediaviewer.impl.model.MediaItem.Event
import io.element.android.libraries.mediaviewer.impl.model.MediaItem.Image
import io.element.android.libraries.mediaviewer.impl.model.MediaItem.Video
import io.element.android.libraries.mediaviewer.impl.model.MediaItem.Voice

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.launch
import kotlinx.datetime.internal.DecimalFraction
import kotlinx.datetime.internal.format.Predicate
import kotlinx.datetime.internal.format.PropertyAccessor
import kotlinx.datetime.internal.format.Truth

import org.gallarel.rustcomponents.sdk.SpaceRoom

// One class standing in for several function references; classId picks which one.
class MapInputPan1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Every branch casts receiver to the type it expects, so a classId paired with the wrong
     * receiver fails with ClassCastException before any side effect. Branches that act only for
     * their effect return Unit. Cases 15, 21 to 24, 26 and 27 return a computed value instead.
     */
    override fun invoke(p1: Any?): Any? = when (classId) {
        0 -> {
            // Case 0 ends the gesture named by the token. Case 28 and any unlisted classId, such
            // as -1 or 99, do exactly the same.
            val token = p1 as GestureToken
            (receiver as GestureTarget).onGestureEnded(token)
            Unit
        }
        1 -> {
            val eventId = p1 as EventId
            val callback = receiver as PollHistoryFlowNodeResolveCallback1
            // Opens poll editing for this event by pushing EditPoll on top of the poll history
            // node's backstack.
            BundleCompat.push(callback.outer.backstack, EditPoll(eventId))
            Unit
        }
        2 -> {
            // The flag goes unchanged into EditDefaultNotificationSetting, so true and false open
            // the same kind of target with a different argument.
            val booleanValue = p1 as Boolean
            BundleCompat.push(
                (receiver as PreferencesFlowNodeResolveNotificationSettingsCallback1).outer.backstack,
                EditDefaultNotificationSetting(booleanValue),
            )
            Unit
        }
        3 -> {
            val roomId = p1 as RoomId
            val callback = receiver as PreferencesFlowNodeResolveCallback5
            // Two outer hops lead from the preferences callback to the LoggedInFlowNode. Its
            // lifecycle scope owns the launched work, so that work is cancelled if the lifecycle
            // is destroyed first.
            val loggedInCallback: LoggedInFlowNodeResolveCallback4 = callback.outer.callback
            val node: LoggedInFlowNode = loggedInCallback.outer
            node.lifecycle.coroutineScope.launch(block = LoggedInFlowNodeResolve3OnDone11(node, roomId, null, 3))
            Unit
        }
        4 -> {
            val user = p1 as MatrixUser
            val callback = receiver as PreferencesFlowNodeResolveCallback1
            // Pushes the chosen user's profile onto the preferences backstack.
            BundleCompat.push(callback.outer.backstack, UserProfile(user))
            Unit
        }
        5 -> {
            val booleanValue = p1 as Boolean
            val node: RolesAndPermissionsFlowNode = (receiver as RolesAndPermissionsFlowNodeResolveCallback2).outer
            // The pop always happens first. Only a true argument also queues the indicator, so
            // false just pops.
            node.backstack.accept(Pop())
            if (booleanValue) {
                node.asyncIndicatorState.enqueue(
                    3000L,
                    ComposableSingletonsRolesAndPermissionsFlowNodeKt.`_lambda$_1411352633`,
                )
            }
            Unit
        }
        6 -> {
            val alias = p1 as ResolvedRoomAlias
            val callback = receiver as RoomFlowNodeResolveCallback1
            // Both the resolved room id and its server list are forwarded, so the subscription
            // uses the servers the alias resolved to.
            callback.outer.subscribeToRoomInfoFlow(alias.roomId, alias.servers)
            Unit
        }
        7 -> {
            val userId = p1 as UserId
            val callback = receiver as RoomDetailsFlowNodeResolveRoomDetailsCallback1
            // Opens member details for the chosen user on the room details backstack.
            BundleCompat.push(callback.outer.backstack, RoomMemberDetails(userId))
            Unit
        }
        8 -> {
            val intent = p1 as CallIntent
            val callback = receiver as RoomDetailsFlowNodeResolveRoomDetailsCallback1
            val node: RoomDetailsFlowNode = callback.outer
            val baseRoom: RustBaseRoom = node.room.baseRoom
            // The call is audio-only exactly when intent is CallIntent.AUDIO; any other intent
            // passes false. The session and room ids come from the room's base room, and the
            // interaction is recorded before the call starts.
            val data = CallData(baseRoom.sessionId, baseRoom.roomId, intent == CallIntent.AUDIO)
            node.analyticsService.captureInteraction(10)
            node.elementCallEntryPoint.startCall(data)
            Unit
        }
        9 -> {
            // Cases 9 and 12 take the same path: both start user verification for the given id
            // through the room details callback.
            val userId = p1 as UserId
            (receiver as RoomDetailsFlowNodeResolveCallback3).startVerifyUserFlow(userId)
            Unit
        }
        10 -> {
            val description = p1 as RoomDescription
            val callback = receiver as LoggedInFlowNodeResolve2
            val node: Node = callback.outer
            // Launched on the outer node's lifecycle scope, so handling of the room description is
            // cancelled together with that lifecycle.
            node.lifecycle.coroutineScope.launch(block = RootFlowNodeObserveNavState1(description, node, null, 7) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        11 -> {
            // The whole list goes to onDone without being inspected, and an empty list is passed
            // through as it is.
            val list = p1 as List<*>
            (receiver as LoggedInFlowNodeResolve3).onDone(list)
            Unit
        }
        12 -> {
            val userId = p1 as UserId
            (receiver as RoomDetailsFlowNodeResolveCallback3).startVerifyUserFlow(userId)
            Unit
        }
        13 -> {
            val item = p1 as Item
            val backstack = (receiver as ViewFolderFlowNodeCreateViewFolderNodeCallback1).outer.backstack
            // Item.Parent pops one level, a folder pushes its path, and a file pushes its path and
            // name. Any other item throws NoWhenBranchMatchedException. For example, a folder
            // whose path is a/b pushes NavTarget.Folder with that same path.
            when {
                item == Item.Parent -> backstack.accept(Pop())
                item is Item.Folder -> BundleCompat.push(backstack, ViewFolderFlowNode.NavTarget.Folder(item.path))
                item is Item.File -> BundleCompat.push(backstack, ViewFolderFlowNode.NavTarget.File(item.path, item.name))
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        14 -> {
            val userId = p1 as UserId
            val callback = receiver as RootFlowNodeResolveCallback4
            val node: Node = callback.outer
            val coroutineScope = node.lifecycle.coroutineScope
            // The node and the callback's navTarget are read at this moment, then the work is
            // launched on the node's lifecycle scope.
            val target: NavTarget = callback.navTarget
            coroutineScope.launch(block = FlowQueryAsFlow1(25, userId, target, node, null, false) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        15 -> {
            // Returns the mapper's result instead of Unit, so the caller receives whatever map
            // produces for the room.
            val room = p1 as SpaceRoom
            (receiver as SpaceRoomMapper).map(room)
        }
        16 -> {
            val event = p1 as Event
            val callback = receiver as MediaGalleryFlowNodeResolveCallback1
            val media = Media
            // Audio, voice and file items open in the files-and-audios viewer, and images and
            // videos open in the images-and-videos viewer, both over the Media timeline mode. For
            // example, a Voice event opens TimelineFilesAndAudios(Media).
            val mode: MediaViewerMode = when (event) {
                is Audio, is Voice, is MediaItem.File -> TimelineFilesAndAudios(media)
                is Image, is Video -> TimelineImagesAndVideos(media)
                else -> throw NoWhenBranchMatchedException()
            }
            val overlay: Overlay = callback.outer.overlay
            val eventId = event.eventId
            val info: MediaInfo = event.mediaInfo
            val source: MediaSource = event.mediaSource
            val thumbnailSource: MediaSource? = event.thumbnailSource
            // Only images and videos carry a blur hash; audio, voice and file items pass null.
            val blurHash: String? = when (event) {
                is Image -> event.blurHash
                is Video -> event.blurHash
                else -> null
            }
            // Shown as an overlay rather than pushed on a backstack, built from the event's
            // fields.
            overlay.show(MediaViewer(mode, eventId, info, source, thumbnailSource, blurHash))
            Unit
        }
        // Cases 17 and 18 both ignore the argument and just run the receiver as a no-argument
        // function.
        17 -> {
            (receiver as Function0<*>).invoke()
            Unit
        }
        18 -> {
            (receiver as Function0<*>).invoke()
            Unit
        }
        19 -> {
            val list = p1 as List<*>
            val callback = receiver as ShareNodeResolveCallback1
            // The callback's own classId picks the path. A value of 0 goes through the ShareNode
            // presenter, and any other value goes through the ForwardMessagesNode presenter.
            when (callback.classId) {
                0 -> {
                    val presenter: SharePresenter = (callback.outer as ShareNode).presenter
                    val sessionCoroutineScope: CoroutineScope = presenter.sessionCoroutineScope
                    val shareIntentData: ShareIntentData = presenter.shareIntentData
                    // Launches the share with the presenter's stored intent data and the selected
                    // list.
                    sessionCoroutineScope.launch(block = SharePresenterShare1(presenter, shareIntentData, list, null, 0))
                }
                else -> {
                    val presenter: LoginModePresenter = (callback.outer as ForwardMessagesNode).presenter
                    val authenticationService = presenter.authenticationService as CoroutineScope
                    val localNetworkPermissionGate = presenter.localNetworkPermissionGate as String
                    authenticationService.launch(
                        block = PollRepositoryGetPoll2(presenter, localNetworkPermissionGate, list, null, 1),
                    )
                }
            }
            Unit
        }
        // Forwards the failure cause, or null, to the job node; the Throwable? cast lets a null
        // argument through.
        20 -> {
            (receiver as JobNode).invoke(p1 as Throwable?)
            Unit
        }
        // Cases 21, 26 and 27 read through getterNotNull and then require a DecimalFraction or an
        // Int, so a value of any other type throws ClassCastException.
        21 -> (receiver as PropertyAccessor<Any?, *>).getterNotNull(p1) as DecimalFraction
        // Reads the property directly, with no non-null requirement and no cast of the result.
        22 -> (receiver as PropertyAccessor<Any?, *>).property.get(p1)
        // Returns the predicate's verdict for the argument.
        23 -> (receiver as Predicate<Any?>).test(p1)
        24 -> {
            // Only checks that the receiver is a Truth; the argument is ignored and the result is
            // always true.
            receiver as Truth
            true
        }
        25 -> throw NullPointerException()
        26 -> (receiver as PropertyAccessor<Any?, *>).getterNotNull(p1) as Int
        27 -> (receiver as PropertyAccessor<Any?, *>).getterNotNull(p1) as Int
        28 -> {
            val token = p1 as GestureToken
            (receiver as GestureTarget).onGestureEnded(token)
            Unit
        }
        else -> {
            val token = p1 as GestureToken
            (receiver as GestureTarget).onGestureEnded(token)
            Unit
        }
    }
}
