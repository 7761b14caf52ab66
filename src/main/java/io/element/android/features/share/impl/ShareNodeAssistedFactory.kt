/*
 * Builds Appyx nodes on request: a caller holds an Impl made with a numeric classId and a
 * dependency holder, and calls create with a BuildContext and plugin list to get a Node. create
 * picks a branch by classId. It casts the holder to the type that branch expects and invokes the
 * provider-like fields it reads. It then casts each result to the constructor parameter type and
 * passes context, plugins and those values to the node's constructor in that order. Nothing is
 * cached between calls, so each create call invokes the providers again. The classId given at
 * construction must match the holder's actual type, or the first cast in that branch fails.
 */
package io.element.android.features.share.impl

import coil3.ImageLoader.Builder as ImageLoaderBuilder

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import com.caverock.androidsvg.SVG

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.SyncOrchestrator.MetroFactory as SyncOrchestratorMetroFactory
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordNode
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenter
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressPresenter
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyPresenter
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutNode.MetroFactory as SignedOutNodeMetroFactory
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.addroom.AddRoomToSpaceNode
import io.element.android.features.space.impl.addroom.AddRoomToSpacePresenter
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.leave.LeaveSpaceNode
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.features.space.impl.root.SpaceNode
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode
import io.element.android.features.space.impl.settings.SpaceSettingsNode
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryNode
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryPresenter
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.slashcommands.impl.CommandExecutor
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.api.AnalyticsService

import io.element.android.libraries.di.ModuleNameRetriever.Cache

import kotlinx.coroutines.CoroutineScope

import okhttp3.Request.Builder as RequestBuilder

import retrofit2.Retrofit

/**
 * Holds no members of its own; it only namespaces the Impl factory, which implements
 * AssistedNodeFactory<Node> so callers can use it without knowing which concrete node comes back.
 */
public class ShareNodeAssistedFactory {
  /**
   * Shared node factory: [classId] selects which node is built, [delegateFactory] holds its dependencies.
   */
  public class Impl(
    public val classId: Int,
    public val delegateFactory: Any,
  ) : AssistedNodeFactory<Node> {
    /**
     * Always returns a freshly constructed node, because every branch of the when ends in a
     * return. A classId with no explicit branch (anything other than 0 through 28, including
     * negative values) falls to else. Any mismatch between the holder's real type, or a provider's
     * result, and the type named in an as cast throws ClassCastException at that step. When that
     * happens, no node is built and the providers after it in that branch are not invoked.
     */
    override fun create(context: BuildContext, plugins: List<Plugin>): Node {
      // Reads the property once into a local so every cast in the chosen branch works on the same
      // reference.
      val delegateFactory = this.delegateFactory
      // The when is used as a statement, and each branch returns itself. A new branch must also
      // return a Node, or the function has no result on that path.
      when (classId) {
        0 -> {
          // ShareNode.MetroFactory is shared by classIds 0, 5, 27 and 28. Its presenterFactory and
          // roomSelectEntryPoint yield a different type in each of those branches, so the cast on
          // each invoke result depends on classId, not on the holder type alone.
          val factory = delegateFactory as ShareNode.MetroFactory
          val impl = factory.presenterFactory.invoke() as SharePresenter.Factory.Impl
          val point = factory.roomSelectEntryPoint.invoke() as DefaultRoomSelectEntryPoint
          // Argument order follows the ShareNode constructor: context, plugins, then the presenter
          // factory, then the entry point, in the same order they were fetched.
          return ShareNode(context, plugins, impl, point)
        }
        1 -> {
          // Two casts happen before the provider runs: the holder to DefaultTestPush, then its
          // pushGatewayNotifyRequest field to DefaultOAuthUrlParser.MetroFactory. Branches 8 and
          // 26 use this same chain and the same LeaveSpacePresenter result type, but for different
          // nodes.
          val presenter = ((delegateFactory as DefaultTestPush).pushGatewayNotifyRequest as DefaultOAuthUrlParser.MetroFactory)
            .invoke() as LeaveSpacePresenter
          return SecureBackupEnterRecoveryKeyNode(context, plugins, presenter)
        }
        2 -> {
          // Here the holder is an SVG, and three of its fields are each treated as a provider.
          // Their results go to ResetIdentityFlowNode in the order builder, scope, service.
          val svg = delegateFactory as SVG
          // rootElement is cast to DefaultLogoutUseCase.MetroFactory rather than a plain Provider,
          // and its result must be an okhttp RequestBuilder for the constructor call to
          // type-check.
          val builder = (svg.rootElement as DefaultLogoutUseCase.MetroFactory).invoke() as RequestBuilder
          val scope = (svg.cssRules as Provider<*>).invoke() as CoroutineScope
          val service = (svg.idToElementMap as Provider<*>).invoke() as DefaultSessionEnterpriseService
          return ResetIdentityFlowNode(context, plugins, builder, scope, service)
        }
        3 -> {
          // StartChatFlowNode.MetroFactory also backs classId 17 and the else branch. Its
          // createRoomEntryPoint yields CoroutineDispatchers here, DefaultCreateRoomEntryPoint in
          // 17 and DefaultMediaViewerEntryPoint in else.
          val dispatchers = (delegateFactory as StartChatFlowNode.MetroFactory).createRoomEntryPoint
            .invoke() as CoroutineDispatchers
          return ResetIdentityPasswordNode(context, plugins, dispatchers)
        }
        4 -> {
          // Same DefaultTestPush holder as branch 1, but the pushGatewayNotifyRequest field is
          // cast to CommandParser.MetroFactory and must yield a RootPresenter.
          val presenter = ((delegateFactory as DefaultTestPush).pushGatewayNotifyRequest as CommandParser.MetroFactory)
            .invoke() as RootPresenter
          return SecureBackupRootNode(context, plugins, presenter)
        }
        5 -> {
          // Only the result types differ from branch 0: a SecureBackupSetupPresenter factory and a
          // SnackbarDispatcher are read from the same two fields.
          val factory = delegateFactory as ShareNode.MetroFactory
          val impl = factory.presenterFactory.invoke() as SecureBackupSetupPresenter.Factory.Impl
          val dispatcher = factory.roomSelectEntryPoint.invoke() as SnackbarDispatcher
          return SecureBackupSetupNode(context, plugins, impl, dispatcher)
        }
        6 -> {
          // SignedOutNodeMetroFactory is the holder for classIds 6, 7, 9, 10, 18, 22, 23, 24 and
          // 25. Each of them reads only presenterFactory and casts its result to what that node's
          // constructor takes, here a JoinedRustRoom.
          val room = (delegateFactory as SignedOutNodeMetroFactory).presenterFactory
            .invoke() as JoinedRustRoom
          return SecurityAndPrivacyFlowNode(context, plugins, room)
        }
        7 -> {
          val impl = (delegateFactory as SignedOutNodeMetroFactory).presenterFactory
            .invoke() as EditRoomAddressPresenter.Factory.Impl
          return EditRoomAddressNode(context, plugins, impl)
        }
        8 -> {
          val presenter = ((delegateFactory as DefaultTestPush).pushGatewayNotifyRequest as DefaultOAuthUrlParser.MetroFactory)
            .invoke() as LeaveSpacePresenter
          return ManageAuthorizedSpacesNode(context, plugins, presenter)
        }
        9 -> {
          val impl = (delegateFactory as SignedOutNodeMetroFactory).presenterFactory
            .invoke() as SecurityAndPrivacyPresenter.Factory.Impl
          return SecurityAndPrivacyNode(context, plugins, impl)
        }
        10 -> {
          val impl = (delegateFactory as SignedOutNodeMetroFactory).presenterFactory
            .invoke() as SignedOutPresenter.Factory.Impl
          return SignedOutNode(context, plugins, impl)
        }
        11 -> {
          // Takes the most dependencies of any branch: six fields of the Retrofit holder, each
          // invoked once. For example, with classId 11, serviceMethodCache and baseUrl are cast to
          // InstanceFactory and the other four to Provider. Their results are passed to
          // SpaceFlowNode in the order room, service, factory, point, point1, scope.
          val retrofit = delegateFactory as Retrofit
          val room = (retrofit.serviceMethodCache as InstanceFactory<*>).invoke() as JoinedRustRoom
          val service = (retrofit.callFactory as Provider<*>).invoke() as RustSpaceService
          val factory = (retrofit.baseUrl as InstanceFactory<*>).invoke() as SpaceFlowGraph.Factory
          val point = (retrofit.converterFactories as Provider<*>).invoke() as DefaultCreateRoomEntryPoint
          val point1 = (retrofit.callAdapterFactories as Provider<*>).invoke() as DefaultChangeRoomMemberRolesEntyPoint
          val scope = (retrofit.callbackExecutor as Provider<*>).invoke() as CoroutineScope
          return SpaceFlowNode(context, plugins, room, service, factory, point, point1, scope)
        }
        12 -> {
          // Like branch 1, but the field is cast to CommandExecutor.MetroFactory and must produce
          // an AddRoomToSpacePresenter.
          val presenter = ((delegateFactory as DefaultTestPush).pushGatewayNotifyRequest as CommandExecutor.MetroFactory)
            .invoke() as AddRoomToSpacePresenter
          return AddRoomToSpaceNode(context, plugins, presenter)
        }
        13 -> {
          // The Cache holder's three fields are all cast to InstanceFactory here. Branch 19 reads
          // the same fields but casts the first one to DefaultAcceptInvite.MetroFactory and the
          // other two to Provider.
          val cache = delegateFactory as Cache
          val client = (cache.getModuleMethod as InstanceFactory<*>).invoke() as RustMatrixClient
          val room = (cache.getDescriptorMethod as InstanceFactory<*>).invoke() as JoinedRustRoom
          val impl = (cache.nameMethod as InstanceFactory<*>).invoke() as LeaveSpacePresenter.Factory.Impl
          return LeaveSpaceNode(context, plugins, client, room, impl)
        }
        14 -> {
          // The ImageLoader builder serves as the holder. application is cast to
          // SpacePresenter.MetroFactory, which must yield a LoggedInPresenter, and the other three
          // fields are invoked as generic factories.
          val builder = delegateFactory as ImageLoaderBuilder
          val presenter = (builder.application as SpacePresenter.MetroFactory).invoke() as LoggedInPresenter
          val client = (builder.defaults as InstanceFactory<*>).invoke() as RustMatrixClient
          val spaceRoomList = (builder.componentRegistry as InstanceFactory<*>).invoke() as RustSpaceRoomList
          val view = (builder.extras as Provider<*>).invoke() as DefaultAcceptDeclineInviteView
          return SpaceNode(context, plugins, presenter, client, spaceRoomList, view)
        }
        15 -> {
          // UserProfileNode.MetroFactory also backs classId 21. The same three fields yield three
          // entry points here but an analytics service, permalink builder and presenter factory
          // there.
          val factory = delegateFactory as UserProfileNode.MetroFactory
          val point = factory.analyticsService.invoke() as DefaultSecurityAndPrivacyEntryPoint
          val point1 = factory.permalinkBuilder.invoke() as DefaultRolesAndPermissionsEntryPoint
          val point2 = factory.presenterFactory.invoke() as DefaultRoomDetailsEditEntryPoint
          return SpaceSettingsFlowNode(context, plugins, point, point1, point2)
        }
        16 -> {
          // Same chain shape as branches 1, 8 and 26. Only the intermediate cast differs: it goes
          // to DefaultAudioFocus.MetroFactory.
          val presenter = ((delegateFactory as DefaultTestPush).pushGatewayNotifyRequest as DefaultAudioFocus.MetroFactory)
            .invoke() as LeaveSpacePresenter
          return SpaceSettingsNode(context, plugins, presenter)
        }
        17 -> {
          val point = (delegateFactory as StartChatFlowNode.MetroFactory).createRoomEntryPoint
            .invoke() as DefaultCreateRoomEntryPoint
          return StartChatFlowNode(context, plugins, point)
        }
        18 -> {
          val impl = (delegateFactory as SignedOutNodeMetroFactory).presenterFactory
            .invoke() as JoinRoomByAddressPresenter.Factory.Impl
          return JoinRoomByAddressNode(context, plugins, impl)
        }
        19 -> {
          val cache = delegateFactory as Cache
          // Invoked in field order: module, descriptor, then name, giving the presenter, analytics
          // service and invite use case in the StartChatNode constructor's order.
          val presenter = (cache.getModuleMethod as DefaultAcceptInvite.MetroFactory).invoke() as RootPresenter
          val service = (cache.getDescriptorMethod as Provider<*>).invoke() as AnalyticsService
          val useCase = (cache.nameMethod as Provider<*>).invoke() as DefaultInviteFriendsUseCase
          return StartChatNode(context, plugins, presenter, service, useCase)
        }
        20 -> {
          // The SyncOrchestrator MetroFactory holder has four fields read, each invoked once. The
          // results are interleaved with context and plugins in the UserProfileFlowNode
          // constructor.
          val factory = delegateFactory as SyncOrchestratorMetroFactory
          val point = factory.appForegroundStateService.invoke() as DefaultElementCallEntryPoint
          // The provider yields a UserId wrapper, but only its value property is passed on, so the
          // node receives the unwrapped value rather than the UserId.
          val value = (factory.networkMonitor.invoke() as UserId).value
          val point1 = factory.dispatchers.invoke() as DefaultMediaViewerEntryPoint
          val point2 = factory.analyticsService.invoke() as DefaultOutgoingVerificationEntryPoint
          return UserProfileFlowNode(context, plugins, point, value, point1, point2)
        }
        21 -> {
          // Reads the same fields as branch 15. Here analyticsService really yields an
          // AnalyticsService and permalinkBuilder a DefaultPermalinkBuilder.
          val factory = delegateFactory as UserProfileNode.MetroFactory
          val service = factory.analyticsService.invoke() as AnalyticsService
          val builder = factory.permalinkBuilder.invoke() as DefaultPermalinkBuilder
          val impl = factory.presenterFactory.invoke() as UserProfilePresenter.Factory.Impl
          return UserProfileNode(context, plugins, service, builder, impl)
        }
        22 -> {
          val impl = (delegateFactory as SignedOutNodeMetroFactory).presenterFactory
            .invoke() as IncomingVerificationPresenter.Factory.Impl
          return IncomingVerificationNode(context, plugins, impl)
        }
        23 -> {
          val impl = (delegateFactory as SignedOutNodeMetroFactory).presenterFactory
            .invoke() as OutgoingVerificationPresenter.Factory.Impl
          return OutgoingVerificationNode(context, plugins, impl)
        }
        24 -> {
          val impl = (delegateFactory as SignedOutNodeMetroFactory).presenterFactory
            .invoke() as ViewFilePresenter.Factory.Impl
          return ViewFileNode(context, plugins, impl)
        }
        25 -> {
          val impl = (delegateFactory as SignedOutNodeMetroFactory).presenterFactory
            .invoke() as ViewFolderPresenter.Factory.Impl
          return ViewFolderNode(context, plugins, impl)
        }
        26 -> {
          // Identical casts and result type to branches 1 and 8. Only the node constructed
          // differs.
          val presenter = ((delegateFactory as DefaultTestPush).pushGatewayNotifyRequest as DefaultOAuthUrlParser.MetroFactory)
            .invoke() as LeaveSpacePresenter
          return AccountSelectNode(context, plugins, presenter)
        }
        27 -> {
          val factory = delegateFactory as ShareNode.MetroFactory
          val impl = factory.presenterFactory.invoke() as FileViewerPresenter.Factory.Impl
          val viewer = factory.roomSelectEntryPoint.invoke() as DefaultTextFileViewer
          return FileViewerNode(context, plugins, impl, viewer)
        }
        28 -> {
          // Fourth use of ShareNode.MetroFactory. roomSelectEntryPoint must yield a
          // MediaItemPresenterFactories here for MediaGalleryNode.
          val factory = delegateFactory as ShareNode.MetroFactory
          val impl = factory.presenterFactory.invoke() as MediaGalleryPresenter.Factory.Impl
          val factories = factory.roomSelectEntryPoint.invoke() as MediaItemPresenterFactories
          return MediaGalleryNode(context, plugins, impl, factories)
        }
        else -> {
          // Reached for every classId not matched above, for example 29 or -1. A holder that is
          // not a StartChatFlowNode.MetroFactory therefore fails here with a ClassCastException
          // rather than through a separate unknown-id error.
          val point = (delegateFactory as StartChatFlowNode.MetroFactory).createRoomEntryPoint
            .invoke() as DefaultMediaViewerEntryPoint
          return MediaGalleryFlowNode(context, plugins, point)
        }
      }
    }
  }
}
