/*
 * Builds app screen nodes from one factory type. Each Impl is made with an int id and a delegate
 * object, and create switches on that id to choose the node. For the chosen id, create reads one
 * or more fields of the delegate and invokes them as providers. It casts each result to the type
 * that node's constructor takes, then passes those results on with the build context and plugin
 * list it was given. Ids outside 0 to 28 fall through to the default branch. The two final fields
 * are the only state, so create can run any number of times, and each call builds a new node.
 */
package io.element.android.features.preferences.impl.labs;

import androidx.room.TransactionElement;
import androidx.work.impl.AutoMigration_14_15;

import coil3.ImageLoader;
import coil3.svg.internal.AndroidSvg;

import com.fendetor.appyx.core.modality.BuildContext;
import com.fendetor.appyx.core.node.Node;
import com.caverock.androidsvg.SVG;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.NotLoggedInFlowNode;
import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.session.MatrixSessionCache;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.home.impl.HomePresenter;
import io.element.android.features.invite.impl.DefaultAcceptInvite;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter;
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom;
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint;
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer;
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint;
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint;
import io.element.android.features.login.impl.login.LoginModePresenter;
import io.element.android.features.logout.impl.DefaultLogoutUseCase;
import io.element.android.features.logout.impl.LogoutNode;
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView;
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint;
import io.element.android.features.poll.impl.history.DefaultPollHistoryEntryPoint;
import io.element.android.features.poll.impl.history.PollHistoryPresenter;
import io.element.android.features.preferences.impl.PreferencesFlowNode;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter;
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenter;
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer;
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode;
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter;
import io.element.android.features.preferences.impl.location.LocationSettingsNode;
import io.element.android.features.preferences.impl.media.MediaSettingsNode;
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyNode;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenter;
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode;
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingPresenter;
import io.element.android.features.preferences.impl.root.PreferencesRootNode;
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode;
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfilePresenter;
import io.element.android.features.rageshake.impl.bugreport.BugReportNode;
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter;
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint;
import io.element.android.features.reportroom.impl.ReportRoomNode;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint;
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode;
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsNode;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesPresenter;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNode;
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode;
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode;
import io.element.android.features.roomdetails.impl.RoomDetailsNode;
import io.element.android.features.roomdetails.impl.RoomDetailsPresenter;
import io.element.android.features.roomdetails.impl.di.RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1;
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersNode;
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode;
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsNode;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsNode;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsPresenter;
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter;
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode;
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer;
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableNode;
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint;
import io.element.android.features.share.impl.ShareNode;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.startchat.impl.StartChatFlowNode;
import io.element.android.features.userprofile.impl.root.UserProfileNode;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.audio.impl.DefaultAudioFocus;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaGalleryEntryPoint;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.network.RetrofitFactory;
import io.element.android.libraries.push.impl.push.DefaultPushHandler;
import io.element.android.libraries.push.impl.test.DefaultTestPush;
import io.element.android.libraries.slashcommands.impl.CommandParser;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.x.di.DefaultRoomGraphFactory;
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider;

import java.util.List;

import kotlinx.io.files.NioMover;

import okio.Path;

/**
 * Holds only the nested Impl and declares no members of its own.
 */
public final class LabsNodeAssistedFactory {
	/**
	 * A single create method serves every id in its switch. Which node it builds depends only on
	 * the id given to the constructor, and whether it succeeds depends on the delegate's runtime
	 * type matching the casts made for that id.
	 */
	public static final class Impl implements AssistedNodeFactory {
	    /**
	     * Fixed at construction and read once per create call. It is never range-checked, so any
	     * value other than 0 to 28, negative ones included, builds the default branch's node.
	     */
	    public final int $r8$classId;
	    /**
	     * The same delegate type serves several ids: LogoutNode.MetroFactory for 0, 2, 3, 6, 7, 8, 9
	     * and 16, SignedOutNode.MetroFactory for 10, 12, 14, 15 and 17, and DefaultTestPush for 19,
	     * 20, 28 and the default. Its provider field is then cast to a different type for each id, so
	     * a delegate is only valid for the ids whose casts it satisfies.
	     */
	    public final Object delegateFactory;

	    /**
	     * Stores both arguments as given, with no check. A null or mistyped obj shows up only when
	     * create runs, as a NullPointerException or ClassCastException from the chosen branch's
	     * casts.
	     */
	    public Impl(int i, Object obj) {
	        this.$r8$classId = i;
	        this.delegateFactory = obj;
	    }

	    /**
	     * Each call reads the delegate's providers again and returns a new node; nothing built
	     * here is kept. The plugin list reaches the node constructor untouched.
	     */
	    @Override
	    public final Node create(BuildContext buildContext, List list) {
	        int i = this.$r8$classId;
	        // obj is cast inside each branch rather than here, since the type it must have differs
	        // by id.
	        Object obj = this.delegateFactory;
	        // The class id selects which node this shared factory builds.
	        switch (i) {
	            // Id 0 builds LabsNode with a RootPresenter; the same path through
	            // LogoutNode.MetroFactory and CommandParser.MetroFactory also serves id 7.
	            case 0:
	                // getClass on a null buildContext throws NullPointerException, so every branch
	                // checks the build context before it invokes any provider.
	                buildContext.getClass();
	                // Only the build context is checked in this branch; the presenter goes to the
	                // constructor just as invoke returned it.
	                RootPresenter presenter = (RootPresenter) ((CommandParser.MetroFactory) ((LogoutNode.MetroFactory) obj).presenter).invoke();
	                return new LabsNode(buildContext, list, presenter);
	            // Id 1 builds PreferencesFlowNode. One dependency comes from the delegate's
	            // createRoomEntryPoint provider, and the other six are made new on each call, so
	            // two flow nodes never share those six objects.
	            case 1:
	                buildContext.getClass();
	                // createRoomEntryPoint is read here as a DefaultLockScreenEntryPoint, while id
	                // 18 reads the same field of the same delegate type as a
	                // DefaultRoomGraphFactory.
	                DefaultLockScreenEntryPoint defaultLockScreenEntryPoint = (DefaultLockScreenEntryPoint) ((StartChatFlowNode.MetroFactory) obj).createRoomEntryPoint.invoke();
	                NioMover nioMover = new NioMover();
	                Path.Companion path$Companion = new Path.Companion();
	                // The two AutoMigration_14_15 objects differ only in their constructor
	                // argument, 29 and 12, and they fill separate constructor slots of the flow
	                // node, 29 first.
	                AutoMigration_14_15 autoMigration_14_15 = new AutoMigration_14_15(29);
	                AutoMigration_14_15 autoMigration_14_152 = new AutoMigration_14_15(12);
	                DefaultOpenSourcesLicensesEntryPoint defaultOpenSourcesLicensesEntryPoint = new DefaultOpenSourcesLicensesEntryPoint();
	                // TransactionElement.Key is the type whose presentAbout extension builds the
	                // about screen's name and version from the installed package.
	                TransactionElement.Key transactionElement$Key = new TransactionElement.Key(12);
	                // The entry point is checked only after the six new objects exist, so a null
	                // provider result still costs those allocations before the
	                // NullPointerException.
	                defaultLockScreenEntryPoint.getClass();
	                // Arguments are positional and follow the flow node's constructor: entry
	                // point, NioMover, Path.Companion, the 29 and 12 migrations, the licenses
	                // entry point, then the key.
	                return new PreferencesFlowNode(buildContext, list, defaultLockScreenEntryPoint, nioMover, path$Companion, autoMigration_14_15, autoMigration_14_152, defaultOpenSourcesLicensesEntryPoint, transactionElement$Key);
	            // Id 2 builds AnalyticsSettingsNode; here LogoutNode.MetroFactory's presenter
	            // field is cast to DefaultTestPush.MetroFactory before invoke.
	            case 2:
	                buildContext.getClass();
	                AnalyticsSettingsPresenter analyticsSettingsPresenter = (AnalyticsSettingsPresenter) ((DefaultTestPush.MetroFactory) ((LogoutNode.MetroFactory) obj).presenter).invoke();
	                return new AnalyticsSettingsNode(buildContext, list, analyticsSettingsPresenter);
	            // Ids 3 and 8 both invoke a DefaultAcceptInvite.MetroFactory and cast its result
	            // to LoginModePresenter, for BlockedUsersNode and ModerationAndSafetyNode.
	            case 3:
	                buildContext.getClass();
	                LoginModePresenter loginModePresenter = (LoginModePresenter) ((DefaultAcceptInvite.MetroFactory) ((LogoutNode.MetroFactory) obj).presenter).invoke();
	                return new BlockedUsersNode(buildContext, list, loginModePresenter);
	            case 4:
	                buildContext.getClass();
	                ShareNode.MetroFactory shareNode$MetroFactory = (ShareNode.MetroFactory) obj;
	                // For id 4 the ShareNode.MetroFactory fields are read as the developer presenter
	                // factory and renderer. Id 26 reads the same two fields as a notification
	                // presenter factory and an AnalyticsService.
	                DeveloperSettingsPresenter.Factory.Impl developerSettingsPresenter$Factory$Impl = (DeveloperSettingsPresenter.Factory.Impl) shareNode$MetroFactory.presenterFactory.invoke();
	                // Each cast runs as soon as its provider returns, so a ClassCastException from
	                // the presenter factory stops roomSelectEntryPoint from being invoked at all.
	                NoopExtraDeveloperOptionsRenderer noopExtraDeveloperOptionsRenderer = (NoopExtraDeveloperOptionsRenderer) shareNode$MetroFactory.roomSelectEntryPoint.invoke();
	                // Both results are null-checked only after both providers have run, so a null
	                // from the first still lets the second provider run before the
	                // NullPointerException.
	                developerSettingsPresenter$Factory$Impl.getClass();
	                noopExtraDeveloperOptionsRenderer.getClass();
	                return new DeveloperSettingsNode(buildContext, list, developerSettingsPresenter$Factory$Impl, noopExtraDeveloperOptionsRenderer);
	            // Id 5 reads NotLoggedInFlowNode.MetroFactory's imageLoaderHolder and
	            // analyticsColdStartWatcher providers as the app developer settings presenter and
	            // the options renderer.
	            case 5:
	                buildContext.getClass();
	                NotLoggedInFlowNode.MetroFactory notLoggedInFlowNode$MetroFactory = (NotLoggedInFlowNode.MetroFactory) obj;
	                AppDeveloperSettingsPresenter appDeveloperSettingsPresenter = (AppDeveloperSettingsPresenter) notLoggedInFlowNode$MetroFactory.imageLoaderHolder.invoke();
	                // Id 4 hands the same renderer type to DeveloperSettingsNode; here it pairs
	                // with the app-level developer settings presenter instead.
	                NoopExtraDeveloperOptionsRenderer noopExtraDeveloperOptionsRenderer2 = (NoopExtraDeveloperOptionsRenderer) notLoggedInFlowNode$MetroFactory.analyticsColdStartWatcher.invoke();
	                appDeveloperSettingsPresenter.getClass();
	                noopExtraDeveloperOptionsRenderer2.getClass();
	                return new AppDeveloperSettingsNode(buildContext, list, appDeveloperSettingsPresenter, noopExtraDeveloperOptionsRenderer2);
	            // Id 6 and the default branch both invoke a DefaultLogoutUseCase.MetroFactory for
	            // a ReportRoomPresenter. This branch reaches it through LogoutNode.MetroFactory,
	            // and the default branch through DefaultTestPush.
	            case 6:
	                buildContext.getClass();
	                ReportRoomPresenter reportRoomPresenter = (ReportRoomPresenter) ((DefaultLogoutUseCase.MetroFactory) ((LogoutNode.MetroFactory) obj).presenter).invoke();
	                return new LocationSettingsNode(buildContext, list, reportRoomPresenter);
	            // Id 7 repeats id 0's path to a RootPresenter but builds MediaSettingsNode.
	            case 7:
	                buildContext.getClass();
	                RootPresenter rootPresenter = (RootPresenter) ((CommandParser.MetroFactory) ((LogoutNode.MetroFactory) obj).presenter).invoke();
	                return new MediaSettingsNode(buildContext, list, rootPresenter);
	            case 8:
	                buildContext.getClass();
	                LoginModePresenter loginModePresenter2 = (LoginModePresenter) ((DefaultAcceptInvite.MetroFactory) ((LogoutNode.MetroFactory) obj).presenter).invoke();
	                return new ModerationAndSafetyNode(buildContext, list, loginModePresenter2);
	            // Id 9 gets its NotificationSettingsPresenter from a
	            // DefaultPushHandler.MetroFactory held in the logout delegate's presenter field.
	            case 9:
	                buildContext.getClass();
	                NotificationSettingsPresenter notificationSettingsPresenter = (NotificationSettingsPresenter) ((DefaultPushHandler.MetroFactory) ((LogoutNode.MetroFactory) obj).presenter).invoke();
	                return new NotificationSettingsNode(buildContext, list, notificationSettingsPresenter);
	            // Id 10 takes the EditDefaultNotificationSettingPresenter factory from
	            // presenterFactory. Unlike the LogoutNode branches, it null-checks that result
	            // before building the node.
	            case 10:
	                buildContext.getClass();
	                EditDefaultNotificationSettingPresenter.Factory.Impl editDefaultNotificationSettingPresenter$Factory$Impl = (EditDefaultNotificationSettingPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) obj).presenterFactory.invoke();
	                editDefaultNotificationSettingPresenter$Factory$Impl.getClass();
	                return new EditDefaultNotificationSettingNode(buildContext, list, editDefaultNotificationSettingPresenter$Factory$Impl);
	            // Id 11 reads three fields of the SVG delegate, rootElement, cssRules and
	            // idToElementMap, as providers; id 24 reads the same three fields as other types.
	            case 11:
	                buildContext.getClass();
	                // The SVG object serves only as a holder of three provider fields, and none of
	                // its own methods are called.
	                SVG svg = (SVG) obj;
	                // This first result stays typed as Object and is not null-checked, so
	                // PreferencesRootNode gets it as invoke returned it. The renderer and logout
	                // view below are checked.
	                Object homePresenter = ((RustMatrixClientFactory.MetroFactory) svg.rootElement).invoke();
	                DefaultEmojiPickerRenderer defaultEmojiPickerRenderer = (DefaultEmojiPickerRenderer) ((Provider) svg.cssRules).invoke();
	                DefaultDirectLogoutView defaultDirectLogoutView = (DefaultDirectLogoutView) ((Provider) svg.idToElementMap).invoke();
	                defaultEmojiPickerRenderer.getClass();
	                defaultDirectLogoutView.getClass();
	                return new PreferencesRootNode(buildContext, list, homePresenter, defaultEmojiPickerRenderer, defaultDirectLogoutView);
	            case 12:
	                buildContext.getClass();
	                EditUserProfilePresenter.Factory.Impl editUserProfilePresenter$Factory$Impl = (EditUserProfilePresenter.Factory.Impl) ((SignedOutNode.MetroFactory) obj).presenterFactory.invoke();
	                editUserProfilePresenter$Factory$Impl.getClass();
	                return new EditUserProfileNode(buildContext, list, editUserProfilePresenter$Factory$Impl);
	            // Id 13 reads the AndroidSvg delegate's svg field as a
	            // LoginModePresenter.MetroFactory and its renderOptions as the bug reporter's
	            // provider; only the reporter is null-checked.
	            case 13:
	                buildContext.getClass();
	                AndroidSvg androidSvg = (AndroidSvg) obj;
	                LoginModePresenter loginModePresenter3 = (LoginModePresenter) ((LoginModePresenter.MetroFactory) androidSvg.svg).invoke();
	                DefaultBugReporter defaultBugReporter = (DefaultBugReporter) ((Provider) androidSvg.renderOptions).invoke();
	                defaultBugReporter.getClass();
	                return new BugReportNode(buildContext, list, loginModePresenter3, defaultBugReporter);
	            // Id 14 builds ReportRoomNode from the report room presenter's factory. Ids 19, 28
	            // and the default instead pass a ReportRoomPresenter itself.
	            case 14:
	                buildContext.getClass();
	                ReportRoomPresenter.Factory.Impl reportRoomPresenter$Factory$Impl = (ReportRoomPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) obj).presenterFactory.invoke();
	                reportRoomPresenter$Factory$Impl.getClass();
	                return new ReportRoomNode(buildContext, list, reportRoomPresenter$Factory$Impl);
	            // Id 15 passes the joined room itself to RolesAndPermissionsFlowNode, read from
	            // the same presenterFactory field that the other SignedOutNode branches read as a
	            // factory.
	            case 15:
	                buildContext.getClass();
	                JoinedRustRoom joinedRustRoom = (JoinedRustRoom) ((SignedOutNode.MetroFactory) obj).presenterFactory.invoke();
	                joinedRustRoom.getClass();
	                return new RolesAndPermissionsFlowNode(buildContext, list, joinedRustRoom);
	            // Id 16 takes a PollHistoryPresenter from a SendQueues.MetroFactory for
	            // ChangeRoomPermissionsNode; id 24 casts a different provider's result to the same
	            // presenter type.
	            case 16:
	                buildContext.getClass();
	                PollHistoryPresenter pollHistoryPresenter = (PollHistoryPresenter) ((SendQueues.MetroFactory) ((LogoutNode.MetroFactory) obj).presenter).invoke();
	                return new ChangeRoomPermissionsNode(buildContext, list, pollHistoryPresenter);
	            // Id 17 builds ChangeRolesNode from the ChangeRolesPresenter factory, which is
	            // checked before the node is made.
	            case 17:
	                buildContext.getClass();
	                ChangeRolesPresenter.Factory.Impl changeRolesPresenter$Factory$Impl = (ChangeRolesPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) obj).presenterFactory.invoke();
	                changeRolesPresenter$Factory$Impl.getClass();
	                return new ChangeRolesNode(buildContext, list, changeRolesPresenter$Factory$Impl);
	            // Id 18 reuses id 1's createRoomEntryPoint field, here cast to
	            // DefaultRoomGraphFactory for ChangeRoomMemberRolesRootNode.
	            case 18:
	                buildContext.getClass();
	                DefaultRoomGraphFactory defaultRoomGraphFactory = (DefaultRoomGraphFactory) ((StartChatFlowNode.MetroFactory) obj).createRoomEntryPoint.invoke();
	                defaultRoomGraphFactory.getClass();
	                return new ChangeRoomMemberRolesRootNode(buildContext, list, defaultRoomGraphFactory);
	            // The pushGatewayNotifyRequest field is cast to MatrixSessionCache.MetroFactory
	            // here, DefaultAudioFocus.MetroFactory for id 20, RetrofitFactory.MetroFactory for
	            // id 28 and DefaultLogoutUseCase.MetroFactory for the default.
	            case 19:
	                buildContext.getClass();
	                ReportRoomPresenter rolesAndPermissionsPresenter = (ReportRoomPresenter) ((MatrixSessionCache.MetroFactory) ((DefaultTestPush) obj).pushGatewayNotifyRequest).invoke();
	                return new RolesAndPermissionsNode(buildContext, list, rolesAndPermissionsPresenter);
	            // Id 20 builds RoomAliasResolverNode with a DefaultKnockRoom and, like the other
	            // DefaultTestPush branches, leaves that result unchecked.
	            case 20:
	                buildContext.getClass();
	                DefaultKnockRoom defaultKnockRoom = (DefaultKnockRoom) ((DefaultAudioFocus.MetroFactory) ((DefaultTestPush) obj).pushGatewayNotifyRequest).invoke();
	                return new RoomAliasResolverNode(buildContext, list, defaultKnockRoom);
	            // Id 21 builds RoomDetailsFlowNode. Twelve dependencies come from the delegate's
	            // providers, and two, the poll history and media gallery entry points, are made
	            // new on each call.
	            case 21:
	                buildContext.getClass();
	                RoomDetailsFlowNode.MetroFactory roomDetailsFlowNode$MetroFactory = (RoomDetailsFlowNode.MetroFactory) obj;
	                // This entry point is made new on each call rather than read from a provider,
	                // as is the media gallery entry point further down.
	                DefaultPollHistoryEntryPoint defaultPollHistoryEntryPoint = new DefaultPollHistoryEntryPoint();
	                Provider elementCallEntryPointProvider = roomDetailsFlowNode$MetroFactory.elementCallEntryPoint;
	                DefaultElementCallEntryPoint defaultElementCallEntryPoint2 = (DefaultElementCallEntryPoint) elementCallEntryPointProvider.invoke();
	                Provider provider = roomDetailsFlowNode$MetroFactory.room;
	                JoinedRustRoom joinedRustRoom2 = (JoinedRustRoom) provider.invoke();
	                Provider provider2 = roomDetailsFlowNode$MetroFactory.analyticsService;
	                AnalyticsService analyticsService = (AnalyticsService) provider2.invoke();
	                Provider provider3 = roomDetailsFlowNode$MetroFactory.messagesEntryPoint;
	                DefaultMessagesEntryPoint defaultMessagesEntryPoint = (DefaultMessagesEntryPoint) provider3.invoke();
	                DefaultKnockRequestsListEntryPoint defaultKnockRequestsListEntryPoint = (DefaultKnockRequestsListEntryPoint) roomDetailsFlowNode$MetroFactory.knockRequestsListEntryPoint.invoke();
	                DefaultMediaViewerEntryPoint defaultMediaViewerEntryPoint = (DefaultMediaViewerEntryPoint) roomDetailsFlowNode$MetroFactory.mediaViewerEntryPoint.invoke();
	                DefaultMediaGalleryEntryPoint defaultMediaGalleryEntryPoint = new DefaultMediaGalleryEntryPoint();
	                DefaultOutgoingVerificationEntryPoint defaultOutgoingVerificationEntryPoint = (DefaultOutgoingVerificationEntryPoint) roomDetailsFlowNode$MetroFactory.outgoingVerificationEntryPoint.invoke();
	                DefaultReportRoomEntryPoint defaultReportRoomEntryPoint = (DefaultReportRoomEntryPoint) roomDetailsFlowNode$MetroFactory.reportRoomEntryPoint.invoke();
	                DefaultChangeRoomMemberRolesEntyPoint defaultChangeRoomMemberRolesEntyPoint = (DefaultChangeRoomMemberRolesEntyPoint) roomDetailsFlowNode$MetroFactory.changeRoomMemberRolesEntryPoint.invoke();
	                DefaultRolesAndPermissionsEntryPoint defaultRolesAndPermissionsEntryPoint = (DefaultRolesAndPermissionsEntryPoint) roomDetailsFlowNode$MetroFactory.rolesAndPermissionsEntryPoint.invoke();
	                DefaultSecurityAndPrivacyEntryPoint defaultSecurityAndPrivacyEntryPoint = (DefaultSecurityAndPrivacyEntryPoint) roomDetailsFlowNode$MetroFactory.securityAndPrivacyEntryPoint.invoke();
	                DefaultRoomDetailsEditEntryPoint defaultRoomDetailsEditEntryPoint = (DefaultRoomDetailsEditEntryPoint) roomDetailsFlowNode$MetroFactory.roomDetailsEditEntryPoint.invoke();
	                // The twelve provider results are checked only after all twelve providers have
	                // run, so one null result still lets every provider run before the
	                // NullPointerException.
	                defaultElementCallEntryPoint2.getClass();
	                joinedRustRoom2.getClass();
	                analyticsService.getClass();
	                defaultMessagesEntryPoint.getClass();
	                defaultKnockRequestsListEntryPoint.getClass();
	                defaultMediaViewerEntryPoint.getClass();
	                defaultOutgoingVerificationEntryPoint.getClass();
	                defaultReportRoomEntryPoint.getClass();
	                defaultChangeRoomMemberRolesEntyPoint.getClass();
	                defaultRolesAndPermissionsEntryPoint.getClass();
	                defaultSecurityAndPrivacyEntryPoint.getClass();
	                defaultRoomDetailsEditEntryPoint.getClass();
	                // The constructor is positional: the new poll history entry point comes first,
	                // and the new media gallery entry point sits between the media viewer and
	                // outgoing verification entry points.
	                return new RoomDetailsFlowNode(buildContext, list, defaultPollHistoryEntryPoint, defaultElementCallEntryPoint2, joinedRustRoom2, analyticsService, defaultMessagesEntryPoint, defaultKnockRequestsListEntryPoint, defaultMediaViewerEntryPoint, defaultMediaGalleryEntryPoint, defaultOutgoingVerificationEntryPoint, defaultReportRoomEntryPoint, defaultChangeRoomMemberRolesEntyPoint, defaultRolesAndPermissionsEntryPoint, defaultSecurityAndPrivacyEntryPoint, defaultRoomDetailsEditEntryPoint);
	            // Id 22 builds RoomDetailsNode from its own delegate type. Its four providers give
	            // the presenter factory, room, analytics service and leave-room renderer in the
	            // order the node takes them.
	            case 22:
	                buildContext.getClass();
	                RoomDetailsNode.MetroFactory roomDetailsNode$MetroFactory = (RoomDetailsNode.MetroFactory) obj;
	                RoomDetailsPresenter.Factory.Impl roomDetailsPresenter$Factory$Impl = (RoomDetailsPresenter.Factory.Impl) roomDetailsNode$MetroFactory.presenterFactory.invoke();
	                // The room is read as BaseRoom here, while ids 15, 21 and 23 read their rooms
	                // as JoinedRustRoom.
	                BaseRoom baseRoom = (BaseRoom) roomDetailsNode$MetroFactory.room.invoke();
	                AnalyticsService analyticsService2 = (AnalyticsService) roomDetailsNode$MetroFactory.analyticsService.invoke();
	                InternalLeaveRoomRenderer internalLeaveRoomRenderer = (InternalLeaveRoomRenderer) roomDetailsNode$MetroFactory.leaveRoomRenderer.invoke();
	                roomDetailsPresenter$Factory$Impl.getClass();
	                baseRoom.getClass();
	                analyticsService2.getClass();
	                internalLeaveRoomRenderer.getClass();
	                return new RoomDetailsNode(buildContext, list, roomDetailsPresenter$Factory$Impl, baseRoom, analyticsService2, internalLeaveRoomRenderer);
	            case 23:
	                buildContext.getClass();
	                ImageLoader.Builder imageLoader$Builder = (ImageLoader.Builder) obj;
	                // For id 23 the ImageLoader.Builder fields application, defaults,
	                // componentRegistry and extras hold the four dependencies.
	                AnalyticsService analyticsService3 = (AnalyticsService) ((Provider) imageLoader$Builder.application).invoke();
	                DefaultInvitePeopleRenderer defaultInvitePeopleRenderer = (DefaultInvitePeopleRenderer) ((Provider) imageLoader$Builder.defaults).invoke();
	                // componentRegistry is invoked as an InstanceFactory, while the other three
	                // fields are invoked as plain Providers.
	                JoinedRustRoom joinedRustRoom4 = (JoinedRustRoom) ((InstanceFactory) imageLoader$Builder.componentRegistry).invoke();
	                // extras yields the invite-people presenter's factory, which the node takes
	                // last, after the room.
	                DefaultInvitePeoplePresenter.Factory.Impl defaultInvitePeoplePresenter$Factory$Impl = (DefaultInvitePeoplePresenter.Factory.Impl) ((Provider) imageLoader$Builder.extras).invoke();
	                analyticsService3.getClass();
	                defaultInvitePeopleRenderer.getClass();
	                joinedRustRoom4.getClass();
	                defaultInvitePeoplePresenter$Factory$Impl.getClass();
	                return new RoomInviteMembersNode(buildContext, list, analyticsService3, defaultInvitePeopleRenderer, joinedRustRoom4, defaultInvitePeoplePresenter$Factory$Impl);
	            // Id 24 builds RoomMemberListNode from the SVG delegate's three fields. The first
	            // goes through a DefaultAcceptInvite.MetroFactory and is cast to
	            // PollHistoryPresenter; then come the analytics service and moderation renderer,
	            // and only those last two are null-checked.
	            case 24:
	                buildContext.getClass();
	                SVG svg2 = (SVG) obj;
	                PollHistoryPresenter memberListPresenter = (PollHistoryPresenter) ((DefaultAcceptInvite.MetroFactory) svg2.rootElement).invoke();
	                AnalyticsService analyticsService4 = (AnalyticsService) ((Provider) svg2.cssRules).invoke();
	                DefaultRoomMemberModerationRenderer defaultRoomMemberModerationRenderer = (DefaultRoomMemberModerationRenderer) ((Provider) svg2.idToElementMap).invoke();
	                analyticsService4.getClass();
	                defaultRoomMemberModerationRenderer.getClass();
	                return new RoomMemberListNode(buildContext, list, memberListPresenter, analyticsService4, defaultRoomMemberModerationRenderer);
	            case 25:
	                buildContext.getClass();
	                UserProfileNode.MetroFactory userProfileNode$MetroFactory = (UserProfileNode.MetroFactory) obj;
	                AnalyticsService analyticsService5 = (AnalyticsService) userProfileNode$MetroFactory.analyticsService.invoke();
	                DefaultPermalinkBuilder defaultPermalinkBuilder = (DefaultPermalinkBuilder) userProfileNode$MetroFactory.permalinkBuilder.invoke();
	                // Three collaborators come from the UserProfileNode.MetroFactory delegate. All
	                // three must be non-null before the node is built.
	                RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1 presenterFactory = (RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1) userProfileNode$MetroFactory.presenterFactory.invoke();
	                analyticsService5.getClass();
	                defaultPermalinkBuilder.getClass();
	                presenterFactory.getClass();
	                return new RoomMemberDetailsNode(buildContext, list, analyticsService5, defaultPermalinkBuilder, presenterFactory);
	            // Id 26 builds RoomNotificationSettingsNode, which takes the presenter's factory
	            // rather than a presenter, together with the analytics service.
	            case 26:
	                buildContext.getClass();
	                ShareNode.MetroFactory shareNode$MetroFactory2 = (ShareNode.MetroFactory) obj;
	                RoomNotificationSettingsPresenter.Factory.Impl roomNotificationSettingsPresenter$Factory$Impl = (RoomNotificationSettingsPresenter.Factory.Impl) shareNode$MetroFactory2.presenterFactory.invoke();
	                AnalyticsService analyticsService6 = (AnalyticsService) shareNode$MetroFactory2.roomSelectEntryPoint.invoke();
	                roomNotificationSettingsPresenter$Factory$Impl.getClass();
	                analyticsService6.getClass();
	                return new RoomNotificationSettingsNode(buildContext, list, roomNotificationSettingsPresenter$Factory$Impl, analyticsService6);
	            // Id 27 reads the RandomDatabaseSecretProvider delegate's context field as a
	            // RoomDetailsEditPresenter.MetroFactory and its file field as the analytics
	            // provider. The presenter is passed unchecked and the analytics service is
	            // checked.
	            case 27:
	                buildContext.getClass();
	                // The delegate serves only for its two fields, both invoked as factories; none
	                // of its own methods are called.
	                RandomDatabaseSecretProvider randomDatabaseSecretProvider = (RandomDatabaseSecretProvider) obj;
	                RoomDetailsEditPresenter roomDetailsEditPresenter = (RoomDetailsEditPresenter) ((RoomDetailsEditPresenter.MetroFactory) randomDatabaseSecretProvider.context).invoke();
	                AnalyticsService analyticsService7 = (AnalyticsService) ((Provider) randomDatabaseSecretProvider.file).invoke();
	                analyticsService7.getClass();
	                return new RoomDetailsEditNode(buildContext, list, roomDetailsEditPresenter, analyticsService7);
	            // Id 28 builds RoomDirectoryNode by invoking the delegate's field as a
	            // RetrofitFactory.MetroFactory.
	            case 28:
	                buildContext.getClass();
	                ReportRoomPresenter reportRoomPresenter2 = (ReportRoomPresenter) ((RetrofitFactory.MetroFactory) ((DefaultTestPush) obj).pushGatewayNotifyRequest).invoke();
	                return new RoomDirectoryNode(buildContext, list, reportRoomPresenter2);
	            // Every id not matched above, including negatives and values past 28, builds
	            // SecureBackupDisableNode. An unexpected id therefore shows up as this node, or as
	            // a ClassCastException from the DefaultTestPush cast when obj has another type.
	            default:
	                buildContext.getClass();
	                ReportRoomPresenter reportRoomPresenter3 = (ReportRoomPresenter) ((DefaultLogoutUseCase.MetroFactory) ((DefaultTestPush) obj).pushGatewayNotifyRequest).invoke();
	                return new SecureBackupDisableNode(buildContext, list, reportRoomPresenter3);
	        }
	    }
	}
}
