/*
 * Builds navigation nodes for the dependency graph. Each Impl pairs a classId with a delegate
 * factory, and create switches on that classId to one of 30 branches: cases 0 to 28 and a default.
 * Every branch casts the delegate to the factory type it expects, invokes that factory's providers
 * or nested factories to get the node's dependencies, and creates a few dependencies directly. It
 * null-checks most of the results, then passes them to the node's constructor after the build
 * context and the plugin list. The node classes shown read those trailing arguments by position,
 * so each branch's argument order is part of its contract with its node.
 */
package io.element.android.appnav;

import androidx.compose.animation.TransformScopeImpl;
import io.element.android.libraries.di.RememberEventDispatcher;
import androidx.compose.ui.node.RulerTrackingMap;
import androidx.room.TransactionElement;
import androidx.work.impl.AutoMigration_14_15;

import coil3.svg.internal.AndroidSvg;

import com.fendetor.appyx.core.modality.BuildContext;
import com.fendetor.appyx.core.node.Node;
import com.caverock.androidsvg.SVG;

import dev.chrisbanes.haze.Pool;
import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.intent.IntentResolver;
import io.element.android.appnav.loggedin.LoggedInNode;
import io.element.android.appnav.loggedin.LoggedInPresenter;
import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.room.RoomFlowNode;
import io.element.android.appnav.room.joined.JoinedRoomFlowNode;
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode;
import io.element.android.appnav.root.RootNavStateFlowFactory;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.session.MatrixSessionCache;
import io.element.android.features.analytics.impl.AnalyticsOptInNode;
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter;
import io.element.android.features.announcement.impl.DefaultAnnouncementService;
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint;
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode;
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode;
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter;
import io.element.android.features.enterprise.impl.DefaultEnterpriseService;
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService;
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider;
import io.element.android.features.forward.impl.DefaultForwardEntryPoint;
import io.element.android.features.forward.impl.ForwardMessagesNode;
import io.element.android.features.forward.impl.ForwardMessagesPresenter;
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint;
import io.element.android.features.ftue.impl.FtueFlowNode;
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode;
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter;
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode;
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode;
import io.element.android.features.ftue.impl.state.DefaultFtueService;
import io.element.android.features.home.impl.DefaultHomeEntryPoint;
import io.element.android.features.home.impl.HomeFlowNode;
import io.element.android.features.home.impl.HomePresenter;
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView;
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode;
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter;
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter;
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer;
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint;
import io.element.android.features.joinroom.impl.JoinRoomFlowNode;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom;
import io.element.android.features.knockrequests.impl.list.KnockRequestsListNode;
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer;
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode;
import io.element.android.features.linknewdevice.impl.DefaultLinkNewDeviceEntryPoint;
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler;
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode;
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler;
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeNode;
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberNode;
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter;
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode;
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodePresenter;
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode;
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode;
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager;
import io.element.android.features.location.impl.share.ShareLocationNode;
import io.element.android.features.location.impl.share.ShareLocationPresenter;
import io.element.android.features.location.impl.show.ShowLocationNode;
import io.element.android.features.location.impl.show.ShowLocationPresenter;
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint;
import io.element.android.features.lockscreen.impl.device.DeviceUnlockNode;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter;
import io.element.android.features.login.impl.DefaultLoginEntryPoint;
import io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl;
import io.element.android.features.login.impl.login.LoginModePresenter;
import io.element.android.features.logout.impl.DefaultLogoutUseCase;
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView;
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint;
import io.element.android.features.migration.impl.DefaultMigrationStore;
import io.element.android.features.networkmonitor.api.NetworkMonitor;
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint;
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint;
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.roomdetails.impl.DefaultRoomDetailsEntryPoint;
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint;
import io.element.android.features.share.impl.ShareNode;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.space.impl.DefaultSpaceEntryPoint;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.space.impl.root.SpacePresenter;
import io.element.android.features.startchat.impl.DefaultStartChatEntryPoint;
import io.element.android.features.userprofile.impl.DefaultUserProfileEntryPoint;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.architecture.Presenter;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher;
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.matrix.impl.sync.RustSyncService;
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder;
import io.element.android.libraries.mediaupload.impl.VideoCompressor;
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow;
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore;
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService;
import io.element.android.libraries.push.impl.test.DefaultTestPush;
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint;
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher;
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsSendMessageWatcher;
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder;
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService;
import io.element.android.x.di.DefaultRoomGraphFactory;
import io.element.android.x.di.DefaultSessionGraphFactory;
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;

/**
 * Holds only the nested Impl. The whole build logic sits in Impl's single switch, so one class
 * serves every node type listed there.
 */
public final class RootFlowNodeAssistedFactory {
	/**
	 * An Impl keeps no state beyond its two final fields. Each create call therefore invokes the
	 * delegate's providers again and builds a fresh node, and one Impl can be asked for any number
	 * of nodes.
	 */
	public static final class Impl implements AssistedNodeFactory {
		/* Selects which node type this factory builds from the delegate factory. */
		public final /* synthetic */ int classId;
		/**
		 * Its runtime type must be the one the chosen branch casts to. For example, classId 0
		 * needs a RootFlowNode.MetroFactory and classId 21 a Request.Builder. Any other object
		 * makes create throw ClassCastException before a node is built.
		 */
		public final Object delegateFactory;

		/**
		 * Neither argument is checked here. An unknown classId is only noticed at create, and even
		 * then it is not rejected: it falls to the default branch, which builds a
		 * DeviceUnlockNode.
		 */
		public Impl(int i, Object obj) {
			this.classId = i;
			this.delegateFactory = obj;
		}

		/**
		 * Returns a new node whose first two constructor arguments are always the given build
		 * context and plugin list. The branch chosen by classId fills in the rest. A null
		 * buildContext throws NullPointerException before any provider runs, because every branch
		 * checks it first.
		 */
		@Override
		public final Node create(BuildContext buildContext, List list) {
			// Reading both fields into locals once means the branches below work on the same pair
			// even if they run long; both fields are final anyway.
			int i = this.classId;
			Object obj = this.delegateFactory;
			// Each case ends in a return, so no case falls into the next. For example, classId 3
			// with a NotLoggedInFlowNode.MetroFactory gives a NotLoggedInFlowNode, and classId 29
			// or -1 both reach the default.
			switch (i) {
				case 0:
					// Object.getClass on a null reference throws NullPointerException, so this
					// line is a null check whose result is thrown away. The same idiom recurs
					// below for the provider results.
					buildContext.getClass();
					// The root flow's factory. The declared Provider fields are cast further
					// below, so their runtime objects must match those casts too.
					RootFlowNode.MetroFactory metroFactory = (RootFlowNode.MetroFactory) obj;
					// Goes first in the node's argument list: RootFlowNode casts dependencies[0]
					// to DatabaseSessionStore when its init launches the latest-session restore.
					DatabaseSessionStore databaseSessionStore = (DatabaseSessionStore) ((Provider) metroFactory.sessionStore).invoke();
					DefaultAccountProviderAccessControl accountProviderAccessControl = (DefaultAccountProviderAccessControl) ((Provider) metroFactory.accountProviderAccessControl).invoke();
					// The field is declared as a Provider, but here it is invoked as a
					// RootNavStateFlowFactory.MetroFactory. The cast succeeds only if the graph
					// stored that factory type in the field.
					RulerTrackingMap navStateFlowFactory = (RulerTrackingMap) ((RootNavStateFlowFactory.MetroFactory) metroFactory.navStateFlowFactory).invoke();
					// Must end up as the fourth trailing argument. RootFlowNode reads
					// dependencies[3] as MatrixSessionCache both to restore the latest session and
					// to observe sessions coming and going.
					MatrixSessionCache matrixSessionCache = (MatrixSessionCache) ((Provider) metroFactory.matrixSessionCache).invoke();
					RootPresenter rootPresenter = (RootPresenter) ((RootPresenter.MetroFactory) metroFactory.presenter).invoke();
					// These three are built fresh on every create call rather than taken from a
					// provider, so no two root nodes share them through this factory.
					DefaultBugReportEntryPoint defaultBugReportEntryPoint = new DefaultBugReportEntryPoint(0);
					TransactionElement.Key transactionKey = new TransactionElement.Key(15);
					TransactionElement.Key transactionKey2 = new TransactionElement.Key(16);
					// Reaches the node as dependencies[8]. Counting from the session store at 0,
					// this is the ninth trailing argument, which is where
					// RootFlowNode.handleIntent casts it back to SVG.
					SVG intentResolver = (SVG) ((IntentResolver.MetroFactory) metroFactory.intentResolver).invoke();
					DefaultOAuthActionFlow oAuthActionFlow = (DefaultOAuthActionFlow) ((Provider) metroFactory.oAuthActionFlow).invoke();
					DefaultFeatureFlagService defaultFeatureFlagService = (DefaultFeatureFlagService) ((Provider) metroFactory.featureFlagService).invoke();
					DefaultAnnouncementService defaultAnnouncementService = (DefaultAnnouncementService) ((Provider) metroFactory.announcementService).invoke();
					AnalyticsService analyticsService = (AnalyticsService) ((Provider) metroFactory.analyticsService).invoke();
					NoopAnalyticsColdStartWatcher noopAnalyticsColdStartWatcher = (NoopAnalyticsColdStartWatcher) ((Provider) metroFactory.analyticsColdStartWatcher).invoke();
					CoroutineScope coroutineScope = (CoroutineScope) ((Provider) metroFactory.appCoroutineScope).invoke();
					// The checks run only after every provider above has been invoked. A null from
					// an early provider is therefore reported after the later providers have
					// already done their work.
					databaseSessionStore.getClass();
					accountProviderAccessControl.getClass();
					matrixSessionCache.getClass();
					oAuthActionFlow.getClass();
					defaultFeatureFlagService.getClass();
					defaultAnnouncementService.getClass();
					analyticsService.getClass();
					noopAnalyticsColdStartWatcher.getClass();
					coroutineScope.getClass();
					// Arguments are positional, and the two TransactionElement.Key values share a
					// type. Swapping them would still compile, so their order must follow the
					// RootFlowNode constructor exactly.
					return new RootFlowNode(buildContext, list, databaseSessionStore, accountProviderAccessControl, navStateFlowFactory, matrixSessionCache, rootPresenter, defaultBugReportEntryPoint, transactionKey, transactionKey2, intentResolver, oAuthActionFlow, defaultFeatureFlagService, defaultAnnouncementService, analyticsService, noopAnalyticsColdStartWatcher, coroutineScope);
				// The session-scoped flow's factory. The AndroidSvg object's svg and renderOptions
				// fields hold the session graph factory and the image loader holder.
				case 1:
					buildContext.getClass();
					AndroidSvg factory = (AndroidSvg) obj;
					// Must stay the first trailing argument. LoggedInAppScopeFlowNode's init casts
					// dependencies[0] to DefaultSessionGraphFactory to ask the lock screen service
					// whether a PIN is set, and its lazy session graph casts it again.
					DefaultSessionGraphFactory sessionGraphFactory = (DefaultSessionGraphFactory) ((DefaultSessionGraphFactory.MetroFactory) factory.svg).invoke();
					DefaultImageLoaderHolder imageLoaderHolder = (DefaultImageLoaderHolder) ((Provider) factory.renderOptions).invoke();
					imageLoaderHolder.getClass();
					// The list must hold a LoggedInAppScopeFlowNode.Inputs. The node's lazy
					// session graph takes the first one, so without it the first node the flow
					// builds fails with NoSuchElementException.
					return new LoggedInAppScopeFlowNode(buildContext, list, sessionGraphFactory, imageLoaderHolder);
				// The logged-in flow's factory, with 30 trailing arguments. Seven are constructed
				// directly and the rest come from the factory's providers.
				case 2:
					buildContext.getClass();
					LoggedInFlowNode.MetroFactory factory3 = (LoggedInFlowNode.MetroFactory) obj;
					DefaultHomeEntryPoint defaultHomeEntryPoint = new DefaultHomeEntryPoint();
					DefaultPreferencesEntryPoint defaultPreferencesEntryPoint = (DefaultPreferencesEntryPoint) factory3.preferencesEntryPoint.invoke();
					DefaultStartChatEntryPoint defaultStartChatEntryPoint = new DefaultStartChatEntryPoint();
					DefaultAppNavigationStateService appNavigationStateService = (DefaultAppNavigationStateService) factory3.appNavigationStateService.invoke();
					DefaultSecureBackupEntryPoint secureBackupEntryPoint = (DefaultSecureBackupEntryPoint) factory3.secureBackupEntryPoint.invoke();
					DefaultUserProfileEntryPoint defaultUserProfileEntryPoint = new DefaultUserProfileEntryPoint();
					DefaultFtueEntryPoint defaultFtueEntryPoint = new DefaultFtueEntryPoint();
					DefaultLinkNewDeviceEntryPoint defaultLinkNewDeviceEntryPoint = new DefaultLinkNewDeviceEntryPoint();
					CoroutineScope coroutineScope2 = (CoroutineScope) factory3.sessionCoroutineScope.invoke();
					// Besides being passed on, this service decides the node's first screen.
					// LoggedInFlowNode scans its dependencies for a DefaultFtueService and starts
					// on the FTUE target when isFtueComplete returns false, otherwise on Home.
					DefaultFtueService ftueService = (DefaultFtueService) factory3.ftueService.invoke();
					// These values are built here, not by a provider. They sit between the FTUE
					// service and the matrix client, and the branch's return passes them in that
					// position.
					TransactionElement.Key transactionKey3 = new TransactionElement.Key(14);
					AutoMigration_14_15 autoMigration = new AutoMigration_14_15(14);
					RustMatrixClient matrixClient = (RustMatrixClient) factory3.matrixClient.invoke();
					SendQueues sendingQueue = (SendQueues) factory3.sendingQueue.invoke();
					AutoMigration_14_15 autoMigration2 = new AutoMigration_14_15(15);
					SVG mediaPreviewConfigMigration = (SVG) factory3.mediaPreviewConfigMigration.invoke();
					DefaultSessionEnterpriseService defaultSessionEnterpriseService = (DefaultSessionEnterpriseService) factory3.sessionEnterpriseService.invoke();
					NetworkMonitor networkMonitor = (NetworkMonitor) factory3.networkMonitor.invoke();
					DefaultNotificationConversationService notificationConversationService = (DefaultNotificationConversationService) factory3.notificationConversationService.invoke();
					RustSyncService rustSyncService = (RustSyncService) factory3.syncService.invoke();
					DefaultEnterpriseService enterpriseService = (DefaultEnterpriseService) factory3.enterpriseService.invoke();
					DefaultAppPreferencesStore defaultAppPreferencesStore = (DefaultAppPreferencesStore) factory3.appPreferencesStore.invoke();
					DefaultFeatureFlagService defaultFeatureFlagService2 = (DefaultFeatureFlagService) factory3.featureFlagService.invoke();
					BuildMeta buildMeta = (BuildMeta) factory3.buildMeta.invoke();
					SnackbarDispatcher snackbarDispatcher = (SnackbarDispatcher) factory3.snackbarDispatcher.invoke();
					AnalyticsService analyticsService2 = (AnalyticsService) factory3.analyticsService.invoke();
					// Created directly, like the entry points above, so it needs no null check.
					NoopAnalyticsSendMessageWatcher noopAnalyticsSendMessageWatcher = new NoopAnalyticsSendMessageWatcher();
					DefaultCreateRoomEntryPoint createRoomEntryPoint = (DefaultCreateRoomEntryPoint) factory3.createRoomEntryPoint.invoke();
					DefaultActiveLiveLocationShareManager activeLiveLocationShareManager = (DefaultActiveLiveLocationShareManager) factory3.activeLiveLocationShareManager.invoke();
					DefaultCustomMapTilerConfigProvider defaultCustomMapTilerConfigProvider = (DefaultCustomMapTilerConfigProvider) factory3.customMapTilerConfigProvider.invoke();
					// Covers the provider results of this branch. Values made with new cannot be
					// null.
					defaultPreferencesEntryPoint.getClass();
					appNavigationStateService.getClass();
					secureBackupEntryPoint.getClass();
					coroutineScope2.getClass();
					ftueService.getClass();
					matrixClient.getClass();
					sendingQueue.getClass();
					defaultSessionEnterpriseService.getClass();
					networkMonitor.getClass();
					notificationConversationService.getClass();
					rustSyncService.getClass();
					enterpriseService.getClass();
					defaultAppPreferencesStore.getClass();
					defaultFeatureFlagService2.getClass();
					buildMeta.getClass();
					snackbarDispatcher.getClass();
					analyticsService2.getClass();
					createRoomEntryPoint.getClass();
					activeLiveLocationShareManager.getClass();
					defaultCustomMapTilerConfigProvider.getClass();
					// The plugin list must contain a LoggedInFlowNode.Callback: the node's
					// callback property takes the first one, and navigating to a room after onDone
					// goes through it.
					return new LoggedInFlowNode(buildContext, list, defaultHomeEntryPoint, defaultPreferencesEntryPoint, defaultStartChatEntryPoint, appNavigationStateService, secureBackupEntryPoint, defaultUserProfileEntryPoint, defaultFtueEntryPoint, defaultLinkNewDeviceEntryPoint, coroutineScope2, ftueService, transactionKey3, autoMigration, matrixClient, sendingQueue, autoMigration2, mediaPreviewConfigMigration, defaultSessionEnterpriseService, networkMonitor, notificationConversationService, rustSyncService, enterpriseService, defaultAppPreferencesStore, defaultFeatureFlagService2, buildMeta, snackbarDispatcher, analyticsService2, noopAnalyticsSendMessageWatcher, createRoomEntryPoint, activeLiveLocationShareManager, defaultCustomMapTilerConfigProvider);
				// The signed-out flow's factory. Its two provider fields are named for the image
				// loader holder and the cold start watcher, and here they are read as those types.
				case 3:
					buildContext.getClass();
					NotLoggedInFlowNode.MetroFactory notLoggedInFactory = (NotLoggedInFlowNode.MetroFactory) obj;
					DefaultLoginEntryPoint defaultLoginEntryPoint = new DefaultLoginEntryPoint();
					DefaultImageLoaderHolder imageLoaderHolder2 = (DefaultImageLoaderHolder) notLoggedInFactory.imageLoaderHolder.invoke();
					NoopAnalyticsColdStartWatcher analyticsColdStartWatcher = (NoopAnalyticsColdStartWatcher) notLoggedInFactory.analyticsColdStartWatcher.invoke();
					imageLoaderHolder2.getClass();
					analyticsColdStartWatcher.getClass();
					// The list must hold a NotLoggedInFlowNode.Callback. submit reaches it through
					// plugins.filterIsInstance, and without one the first non-blank sign-in throws
					// NoSuchElementException.
					return new NotLoggedInFlowNode(buildContext, list, defaultLoginEntryPoint, imageLoaderHolder2, analyticsColdStartWatcher);
				// The Pool's pool field holds a LoggedInPresenter.MetroFactory, whose invoke
				// supplies the only trailing argument.
				case 4:
					buildContext.getClass();
					LoggedInPresenter loggedInPresenter = (LoggedInPresenter) ((LoggedInPresenter.MetroFactory) ((Pool) obj).pool).invoke();
					return new LoggedInNode(buildContext, list, loggedInPresenter);
				// The room flow's factory: an SVG whose rootElement, cssRules and idToElementMap
				// fields carry the client, the secret provider and analytics.
				case 5:
					buildContext.getClass();
					SVG factory5 = (SVG) obj;
					// Here the matrix client comes through an InstanceFactory, not a Provider
					// cast. Branches 7 and 16 read their clients the same way.
					RustMatrixClient matrixClient2 = (RustMatrixClient) ((InstanceFactory) factory5.rootElement).invoke();
					DefaultJoinRoomEntryPoint defaultJoinRoomEntryPoint = new DefaultJoinRoomEntryPoint();
					AutoMigration_14_15 autoMigration3 = new AutoMigration_14_15(13);
					RandomDatabaseSecretProvider randomDatabaseSecretProvider = (RandomDatabaseSecretProvider) ((VideoCompressor.MetroFactory) factory5.cssRules).invoke();
					AnalyticsService analyticsService3 = (AnalyticsService) ((Provider) factory5.idToElementMap).invoke();
					matrixClient2.getClass();
					randomDatabaseSecretProvider.getClass();
					analyticsService3.getClass();
					return new RoomFlowNode(buildContext, list, matrixClient2, defaultJoinRoomEntryPoint, autoMigration3, randomDatabaseSecretProvider, analyticsService3);
				// The joined-room flow. The same AndroidSvg type as in branch 1, but here its two
				// fields yield a knock-room helper and analytics.
				case 6:
					buildContext.getClass();
					AndroidSvg factory6 = (AndroidSvg) obj;
					DefaultKnockRoom defaultKnockRoom = (DefaultKnockRoom) ((VideoCompressor.MetroFactory) factory6.svg).invoke();
					AnalyticsService analyticsService4 = (AnalyticsService) ((Provider) factory6.renderOptions).invoke();
					analyticsService4.getClass();
					return new JoinedRoomFlowNode(buildContext, list, defaultKnockRoom, analyticsService4);
				// The loaded joined-room flow's factory. Each TransformScopeImpl field carries one
				// dependency; the two entry points made with new fill the gaps between them.
				case 7:
					buildContext.getClass();
					TransformScopeImpl factory7 = (TransformScopeImpl) obj;
					DefaultMessagesEntryPoint messagesEntryPoint = (DefaultMessagesEntryPoint) ((Provider) factory7.isAlphaMutated$delegate).invoke();
					DefaultRoomDetailsEntryPoint roomDetailsEntryPoint = new DefaultRoomDetailsEntryPoint();
					DefaultSpaceEntryPoint spaceEntryPoint = new DefaultSpaceEntryPoint();
					DefaultForwardEntryPoint forwardEntryPoint = (DefaultForwardEntryPoint) ((Provider) factory7.isScaleMutated$delegate).invoke();
					DefaultAppNavigationStateService appNavigationStateService2 = (DefaultAppNavigationStateService) ((Provider) factory7.isTransformOriginMutated$delegate).invoke();
					CoroutineScope coroutineScope3 = (CoroutineScope) ((Provider) factory7._transformOrigin).invoke();
					RustMatrixClient matrixClient3 = (RustMatrixClient) ((InstanceFactory) factory7.isVeilMutated$delegate).invoke();
					DefaultActiveRoomsHolder activeRoomsHolder = (DefaultActiveRoomsHolder) ((Provider) factory7._veil).invoke();
					AnalyticsService analyticsService5 = (AnalyticsService) ((Provider) factory7._alpha).invoke();
					DefaultRoomGraphFactory roomGraphFactory = (DefaultRoomGraphFactory) ((Provider) factory7._scale).invoke();
					messagesEntryPoint.getClass();
					forwardEntryPoint.getClass();
					appNavigationStateService2.getClass();
					coroutineScope3.getClass();
					matrixClient3.getClass();
					activeRoomsHolder.getClass();
					analyticsService5.getClass();
					roomGraphFactory.getClass();
					// Twelve arguments in all. The three entry points sit between the messages and
					// forward entry points exactly as the node's constructor takes them.
					return new JoinedRoomLoadedFlowNode(buildContext, list, messagesEntryPoint, roomDetailsEntryPoint, spaceEntryPoint, forwardEntryPoint, appNavigationStateService2, coroutineScope3, matrixClient3, activeRoomsHolder, analyticsService5, roomGraphFactory);
				// The Pool's field holds a factory cast as DefaultLogoutUseCase.MetroFactory whose
				// result is read as the analytics opt-in presenter. Only the cast decides the
				// type.
				case 8:
					buildContext.getClass();
					AnalyticsOptInPresenter analyticsOptInPresenter = (AnalyticsOptInPresenter) ((DefaultLogoutUseCase.MetroFactory) ((Pool) obj).pool).invoke();
					return new AnalyticsOptInNode(buildContext, list, analyticsOptInPresenter);
				// Reuses NotLoggedInFlowNode.MetroFactory, as branches 3, 12 and 14 do. Its two
				// fields are read according to the casts in each branch, so the object given with
				// each classId must hold providers of those types.
				case 9:
					buildContext.getClass();
					NotLoggedInFlowNode.MetroFactory factory8 = (NotLoggedInFlowNode.MetroFactory) obj;
					DefaultInvitePeoplePresenter.Factory.Impl invitePeoplePresenterFactory = (DefaultInvitePeoplePresenter.Factory.Impl) factory8.imageLoaderHolder.invoke();
					DefaultInvitePeopleRenderer invitePeopleRenderer = (DefaultInvitePeopleRenderer) factory8.analyticsColdStartWatcher.invoke();
					invitePeoplePresenterFactory.getClass();
					invitePeopleRenderer.getClass();
					return new AddPeopleNode(buildContext, list, invitePeoplePresenterFactory, invitePeopleRenderer);
				// ShareNode.MetroFactory serves branches 10, 11, 27 and 28. In this branch its
				// roomSelectEntryPoint field is read as AnalyticsService, as it is in 27 and 28.
				case 10:
					buildContext.getClass();
					ShareNode.MetroFactory factory10 = (ShareNode.MetroFactory) obj;
					ConfigureRoomPresenter.Factory.Impl factory11 = (ConfigureRoomPresenter.Factory.Impl) factory10.presenterFactory.invoke();
					AnalyticsService analyticsService6 = (AnalyticsService) factory10.roomSelectEntryPoint.invoke();
					factory11.getClass();
					analyticsService6.getClass();
					return new ConfigureRoomNode(buildContext, list, factory11, analyticsService6);
				// Builds the forward-messages screen from a presenter factory and the room select
				// entry point.
				case 11:
					buildContext.getClass();
					ShareNode.MetroFactory factory12 = (ShareNode.MetroFactory) obj;
					ForwardMessagesPresenter.Factory.Impl factory13 = (ForwardMessagesPresenter.Factory.Impl) factory12.presenterFactory.invoke();
					// Cast as a room select entry point only here; the sibling ShareNode.MetroFactory
					// branches read this field as analytics.
					DefaultRoomSelectEntryPoint roomSelectEntryPoint = (DefaultRoomSelectEntryPoint) factory12.roomSelectEntryPoint.invoke();
					factory13.getClass();
					roomSelectEntryPoint.getClass();
					return new ForwardMessagesNode(buildContext, list, factory13, roomSelectEntryPoint);
				// Builds the FTUE flow with three arguments. The value made with new goes between
				// the two provider results.
				case 12:
					buildContext.getClass();
					NotLoggedInFlowNode.MetroFactory factory14 = (NotLoggedInFlowNode.MetroFactory) obj;
					// Here the two NotLoggedInFlowNode.MetroFactory fields yield the FTUE service and
					// the lock screen entry point.
					DefaultFtueService ftueService2 = (DefaultFtueService) factory14.imageLoaderHolder.invoke();
					AutoMigration_14_15 autoMigration4 = new AutoMigration_14_15(9);
					DefaultLockScreenEntryPoint lockScreenEntryPoint = (DefaultLockScreenEntryPoint) factory14.analyticsColdStartWatcher.invoke();
					ftueService2.getClass();
					lockScreenEntryPoint.getClass();
					return new FtueFlowNode(buildContext, list, ftueService2, autoMigration4, lockScreenEntryPoint);
				// SignedOutNode.MetroFactory's presenterFactory supplies the single presenter
				// factory here, as in branches 17, 23 and 24, each with its own cast.
				case 13:
					buildContext.getClass();
					NotificationsOptInPresenter.Factory.Impl notificationsOptInPresenterFactory = (NotificationsOptInPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) obj).presenterFactory.invoke();
					notificationsOptInPresenterFactory.getClass();
					return new NotificationsOptInNode(buildContext, list, notificationsOptInPresenterFactory);
				// In this branch the two NotLoggedInFlowNode.MetroFactory fields yield the
				// outgoing verification entry point and the secure backup entry point, in that
				// order.
				case 14:
					buildContext.getClass();
					NotLoggedInFlowNode.MetroFactory factory15 = (NotLoggedInFlowNode.MetroFactory) obj;
					DefaultOutgoingVerificationEntryPoint defaultOutgoingVerificationEntryPoint = (DefaultOutgoingVerificationEntryPoint) factory15.imageLoaderHolder.invoke();
					DefaultSecureBackupEntryPoint defaultSecureBackupEntryPoint = (DefaultSecureBackupEntryPoint) factory15.analyticsColdStartWatcher.invoke();
					defaultOutgoingVerificationEntryPoint.getClass();
					defaultSecureBackupEntryPoint.getClass();
					return new FtueSessionVerificationFlowNode(buildContext, list, defaultOutgoingVerificationEntryPoint, defaultSecureBackupEntryPoint);
				// The presenter is read through a DefaultLogoutUseCase.MetroFactory cast and
				// passed on as a plain Presenter. Only the logout view is null-checked before the
				// node is built.
				case 15:
					buildContext.getClass();
					AndroidSvg factory16 = (AndroidSvg) obj;
					Presenter presenter = (Presenter) ((DefaultLogoutUseCase.MetroFactory) factory16.svg).invoke();
					DefaultDirectLogoutView directLogoutView = (DefaultDirectLogoutView) ((Provider) factory16.renderOptions).invoke();
					directLogoutView.getClass();
					return new ChooseSelfVerificationModeNode(buildContext, list, presenter, directLogoutView);
				// The home flow's factory. RememberEventDispatcher's fields carry eleven
				// dependencies, each cast to the type the HomeFlowNode constructor takes at that
				// position.
				case 16:
					buildContext.getClass();
					RememberEventDispatcher factory17 = (RememberEventDispatcher) obj;
					RustMatrixClient matrixClient4 = (RustMatrixClient) ((InstanceFactory) factory17.abandoning).invoke();
					HomePresenter homePresenter = (HomePresenter) ((HomePresenter.MetroFactory) factory17.traceContext).invoke();
					DefaultInviteFriendsUseCase defaultInviteFriendsUseCase = (DefaultInviteFriendsUseCase) ((Provider) factory17.remembering).invoke();
					AnalyticsService analyticsService7 = (AnalyticsService) ((Provider) factory17.currentRememberingList).invoke();
					DefaultAcceptDeclineInviteView defaultAcceptDeclineInviteView = (DefaultAcceptDeclineInviteView) ((Provider) factory17.leaving).invoke();
					DefaultDirectLogoutView directLogoutView2 = (DefaultDirectLogoutView) ((Provider) factory17.sideEffects).invoke();
					DefaultReportRoomEntryPoint reportRoomEntryPoint = (DefaultReportRoomEntryPoint) ((Provider) factory17.rememberSet).invoke();
					DefaultDeclineAndBlockEntryPoint declineAndBlockEntryPoint = (DefaultDeclineAndBlockEntryPoint) ((Provider) factory17.releasing).invoke();
					DefaultChangeRoomMemberRolesEntyPoint changeRoomMemberRolesEntryPoint = (DefaultChangeRoomMemberRolesEntyPoint) ((Provider) factory17.ignoreLeavingSet).invoke();
					InternalLeaveRoomRenderer leaveRoomRenderer = (InternalLeaveRoomRenderer) ((Provider) factory17.pausedPlaceholders).invoke();
					CoroutineScope coroutineScope4 = (CoroutineScope) ((Provider) factory17.nestedRemembersLists).invoke();
					matrixClient4.getClass();
					defaultInviteFriendsUseCase.getClass();
					analyticsService7.getClass();
					defaultAcceptDeclineInviteView.getClass();
					directLogoutView2.getClass();
					reportRoomEntryPoint.getClass();
					declineAndBlockEntryPoint.getClass();
					changeRoomMemberRolesEntryPoint.getClass();
					leaveRoomRenderer.getClass();
					coroutineScope4.getClass();
					// The matrix client comes first and the coroutine scope last. Reordering two
					// arguments of the same declared type would still compile, so the order must
					// follow the constructor.
					return new HomeFlowNode(buildContext, list, matrixClient4, homePresenter, defaultInviteFriendsUseCase, analyticsService7, defaultAcceptDeclineInviteView, directLogoutView2, reportRoomEntryPoint, declineAndBlockEntryPoint, changeRoomMemberRolesEntryPoint, leaveRoomRenderer, coroutineScope4);
				// Builds the decline-and-block screen. The inputs it needs come from the logged-in
				// flow, which passes DeclineAndBlockNode.Inputs in the plugin list.
				case 17:
					buildContext.getClass();
					DeclineAndBlockPresenter.Factory.Impl declineAndBlockPresenterFactory = (DeclineAndBlockPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) obj).presenterFactory.invoke();
					declineAndBlockPresenterFactory.getClass();
					return new DeclineAndBlockNode(buildContext, list, declineAndBlockPresenterFactory);
				// The join-room presenter comes from a SpacePresenter.MetroFactory held in
				// rootElement and is typed as TransformScopeImpl, with no null check before use.
				case 18:
					buildContext.getClass();
					SVG factory18 = (SVG) obj;
					TransformScopeImpl joinRoomPresenter = (TransformScopeImpl) ((SpacePresenter.MetroFactory) factory18.rootElement).invoke();
					DefaultAcceptDeclineInviteView acceptDeclineInviteView = (DefaultAcceptDeclineInviteView) ((Provider) factory18.cssRules).invoke();
					DefaultDeclineAndBlockEntryPoint declineAndBlockEntryPoint2 = (DefaultDeclineAndBlockEntryPoint) ((Provider) factory18.idToElementMap).invoke();
					acceptDeclineInviteView.getClass();
					declineAndBlockEntryPoint2.getClass();
					return new JoinRoomFlowNode(buildContext, list, joinRoomPresenter, acceptDeclineInviteView, declineAndBlockEntryPoint2);
				// Branches 19, 20, 22, 25 and 26 each unwrap a Pool and invoke the factory in its
				// pool field. Each then passes the single presenter it yields, under the cast that
				// branch uses.
				case 19:
					buildContext.getClass();
					LeaveSpacePresenter knockRequestsPresenter = (LeaveSpacePresenter) ((DefaultMigrationStore.MetroFactory) ((Pool) obj).pool).invoke();
					return new KnockRequestsListNode(buildContext, list, knockRequestsPresenter);
				// Same shape as branch 19, but the Pool's field must hold a
				// DefaultTestPush.MetroFactory.
				case 20:
					buildContext.getClass();
					LeaveSpacePresenter licensesPresenter = (LeaveSpacePresenter) ((DefaultTestPush.MetroFactory) ((Pool) obj).pool).invoke();
					return new DependencyLicensesListNode(buildContext, list, licensesPresenter);
				// The Request.Builder's url, method, headers, body and tags fields carry the
				// link-new-device flow's five dependencies. tags is invoked as a
				// DefaultMigrationStore.MetroFactory that yields a Pool.
				case 21:
					buildContext.getClass();
					Request.Builder builder = (Request.Builder) obj;
					CoroutineScope coroutineScope5 = (CoroutineScope) ((Provider) builder.url).invoke();
					LinkNewMobileHandler linkNewMobileHandler = (LinkNewMobileHandler) ((Provider) builder.method).invoke();
					LinkNewDesktopHandler linkNewDesktopHandler = (LinkNewDesktopHandler) ((Provider) builder.headers).invoke();
					DefaultSessionEnterpriseService sessionEnterpriseService = (DefaultSessionEnterpriseService) ((Provider) builder.body).invoke();
					Pool pool = (Pool) ((DefaultMigrationStore.MetroFactory) builder.tags).invoke();
					coroutineScope5.getClass();
					linkNewMobileHandler.getClass();
					linkNewDesktopHandler.getClass();
					sessionEnterpriseService.getClass();
					return new LinkNewDeviceFlowNode(buildContext, list, coroutineScope5, linkNewMobileHandler, linkNewDesktopHandler, sessionEnterpriseService, pool);
				// The Pool's factory here yields a ReportRoomPresenter, which becomes the desktop
				// notice node's presenter.
				case 22:
					buildContext.getClass();
					ReportRoomPresenter desktopNoticePresenter = (ReportRoomPresenter) ((DefaultMigrationStore.MetroFactory) ((Pool) obj).pool).invoke();
					return new DesktopNoticeNode(buildContext, list, desktopNoticePresenter);
				// Builds the number-entry screen from the presenter factory in
				// SignedOutNode.MetroFactory.
				case 23:
					buildContext.getClass();
					EnterNumberPresenter.Factory.Impl enterNumberPresenterFactory = (EnterNumberPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) obj).presenterFactory.invoke();
					enterNumberPresenterFactory.getClass();
					return new EnterNumberNode(buildContext, list, enterNumberPresenterFactory);
				// Builds the QR code display screen from the same kind of factory as branch 23,
				// with a different cast.
				case 24:
					buildContext.getClass();
					ShowQrCodePresenter.Factory.Impl showQrCodePresenterFactory = (ShowQrCodePresenter.Factory.Impl) ((SignedOutNode.MetroFactory) obj).presenterFactory.invoke();
					showQrCodePresenterFactory.getClass();
					return new ShowQrCodeNode(buildContext, list, showQrCodePresenterFactory);
				// Unwraps a SendQueues.MetroFactory from the Pool rather than the factory types
				// the other Pool branches use.
				case 25:
					buildContext.getClass();
					ReportRoomPresenter linkNewDeviceRootPresenter = (ReportRoomPresenter) ((SendQueues.MetroFactory) ((Pool) obj).pool).invoke();
					return new LinkNewDeviceRootNode(buildContext, list, linkNewDeviceRootPresenter);
				// The same cast chain as branch 19, building the scan screen instead.
				case 26:
					buildContext.getClass();
					LeaveSpacePresenter scanQrCodePresenter = (LeaveSpacePresenter) ((DefaultMigrationStore.MetroFactory) ((Pool) obj).pool).invoke();
					return new ScanQrCodeNode(buildContext, list, scanQrCodePresenter);
				// Builds the share-location screen from a presenter factory and analytics, which
				// is read from the roomSelectEntryPoint field.
				case 27:
					buildContext.getClass();
					ShareNode.MetroFactory factory19 = (ShareNode.MetroFactory) obj;
					ShareLocationPresenter.Factory.Impl factory20 = (ShareLocationPresenter.Factory.Impl) factory19.presenterFactory.invoke();
					AnalyticsService analyticsService8 = (AnalyticsService) factory19.roomSelectEntryPoint.invoke();
					factory20.getClass();
					analyticsService8.getClass();
					return new ShareLocationNode(buildContext, list, factory20, analyticsService8);
				// The same field reads as branch 27, for the show-location screen.
				case 28:
					buildContext.getClass();
					ShareNode.MetroFactory factory21 = (ShareNode.MetroFactory) obj;
					ShowLocationPresenter.Factory.Impl factory22 = (ShowLocationPresenter.Factory.Impl) factory21.presenterFactory.invoke();
					AnalyticsService analyticsService9 = (AnalyticsService) factory21.roomSelectEntryPoint.invoke();
					factory22.getClass();
					analyticsService9.getClass();
					return new ShowLocationNode(buildContext, list, factory22, analyticsService9);
				// Reached by every classId not matched above, negatives included. An unregistered
				// classId therefore yields a DeviceUnlockNode, or a ClassCastException if the
				// delegate is not an AndroidSvg.
				default:
					buildContext.getClass();
					AndroidSvg factory23 = (AndroidSvg) obj;
					LoginModePresenter loginModePresenter = (LoginModePresenter) ((LoginModePresenter.MetroFactory) factory23.svg).invoke();
					PinUnlockPresenter.Factory.Impl factory24 = (PinUnlockPresenter.Factory.Impl) ((Provider) factory23.renderOptions).invoke();
					factory24.getClass();
					return new DeviceUnlockNode(buildContext, list, loginModePresenter, factory24);
			}
		}
	}
}
