/*
 * Builds one of many navigation nodes from a single class: an Impl holds an integer selector and
 * an untyped delegate, and create switches on the selector to choose the node type. Each branch
 * casts the delegate to one factory or builder type, reads one or more of its fields, invokes them
 * as providers, casts each result to the constructor's parameter type, and passes them to a new
 * node along with the build context and plugin list. The only state is the two final fields set in
 * the constructor, so every create call invokes the providers again. A classId and a delegate that
 * do not match fail with a ClassCastException on the first cast in create.
 */
package io.element.android.features.logout.impl;

import android.content.Context;

import androidx.room.TransactionElement;
import androidx.webkit.internal.AssetHelper;
import androidx.work.impl.AutoMigration_14_15;

import coil3.ImageLoader;
import coil3.svg.internal.AndroidSvg;

import com.fendetor.appyx.core.modality.BuildContext;
import com.fendetor.appyx.core.node.Node;

import dev.chrisbanes.haze.Pool;
import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.NotLoggedInFlowNode;
import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.root.RootNavStateFlowFactory;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.session.MatrixSessionCache;
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.enterprise.impl.DefaultEnterpriseService;
import io.element.android.features.forward.impl.DefaultForwardEntryPoint;
import io.element.android.features.invite.impl.DefaultAcceptInvite;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter;
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint;
import io.element.android.features.location.impl.DefaultLocationService;
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager;
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager;
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode;
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode;
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode;
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode;
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter;
import io.element.android.features.login.impl.LoginFlowNode;
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource;
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection;
import io.element.android.features.login.impl.login.LoginModePresenter;
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode;
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode;
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode;
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode;
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter;
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode;
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode;
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter;
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode;
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter;
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode;
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter;
import io.element.android.features.login.impl.screens.qrcode.error.QrCodeErrorNode;
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroNode;
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanNode;
import io.element.android.features.messages.impl.MessagesFlowNode;
import io.element.android.features.messages.impl.MessagesNode;
import io.element.android.features.messages.impl.MessagesPresenter;
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter;
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode;
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewPresenter;
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter;
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider;
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListNode;
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListPresenter;
import io.element.android.features.messages.impl.report.ReportMessageNode;
import io.element.android.features.messages.impl.report.ReportMessagePresenter;
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode;
import io.element.android.features.messages.impl.threads.list.ThreadsListNode;
import io.element.android.features.messages.impl.timeline.TimelineController;
import io.element.android.features.messages.impl.timeline.TimelinePresenter;
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories;
import io.element.android.features.migration.impl.DefaultMigrationStore;
import io.element.android.features.poll.impl.create.CreatePollNode;
import io.element.android.features.poll.impl.create.CreatePollPresenter;
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint;
import io.element.android.features.poll.impl.history.PollHistoryFlowNode;
import io.element.android.features.poll.impl.history.PollHistoryNode;
import io.element.android.features.poll.impl.history.PollHistoryPresenter;
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode;
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer;
import io.element.android.features.share.impl.ShareNode;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.startchat.impl.StartChatFlowNode;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.audio.impl.DefaultAudioFocus;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer;
import io.element.android.libraries.indicator.impl.DefaultIndicatorService;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService;
import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache;
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache;
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache;
import io.element.android.libraries.mediaplayer.api.MediaPlayer;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow;
import io.element.android.libraries.push.impl.test.DefaultTestPush;
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme;
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater;
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService;
import io.element.android.x.di.AppGraph;
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;

/**
 * Holds only the nested Impl. Callers construct Impl with the selector that names the node they
 * want.
 */
public final class LogoutNodeAssistedFactory {
	/**
	 * Implements AssistedNodeFactory, so the navigation layer calls create once per node it needs.
	 * The branch taken depends only on the classId given at construction.
	 */
	public static final class Impl implements AssistedNodeFactory {

	    // Selects which node this shared factory builds.
	    public final int classId;
	  /**
	   * Kept as Object because each branch casts it to a different type: a MetroFactory in most
	   * cases, a Request.Builder in case 7, a Pool in case 2 and an ImageLoader.Builder in case
	   * 22.
	   */
	  public final Object delegateFactory;

	  /**
	   * No check ties classId to the delegate's type, so a wrong pairing is only found when create
	   * runs and a cast fails.
	   */
	  public Impl(int classId, Object delegateFactory) {
	      this.classId = classId;
	      this.delegateFactory = delegateFactory;
	  }

	  /**
	   * The build context and plugin list go unchanged, as the first two constructor arguments, to
	   * whichever node the selector picks. Everything else the node needs comes from the delegate,
	   * resolved at call time.
	   */
	  @Override
	  public final Node create(BuildContext buildContext, List list) {
	      // Each case returns directly from its own block, so no case falls through to the next.
	      switch (this.classId) {
	      case 0: {
	        // The dependency is reached through two casts. The delegate is cast to
	        // LogoutNode.MetroFactory, then its presenter field is cast to the inner factory type, and
	        // the invoke result is cast to the type the node takes. Cases 4, 5, 9, 10, 12, 17, 18, 19,
	        // 26 and default follow the same shape with a different inner factory type, so each needs
	        // a delegate whose presenter field holds exactly that type.
	        RootPresenter presenter = (RootPresenter) ((MatrixSessionCache.MetroFactory) ((LogoutNode.MetroFactory) this.delegateFactory).presenter).invoke();
	        // LogoutNode reads the presenter's first dependency as its RustMatrixClient when it
	        // renders. The invoked RootPresenter must therefore carry that client in slot 0, or
	        // the node fails only at draw time, not here.
	        return new LogoutNode(buildContext, list, presenter);
	      }
	      case 1: {
	        // Cases 1, 6, 16 and 28 all read createRoomEntryPoint from a
	        // StartChatFlowNode.MetroFactory. The cast on the result, not the field name, decides what
	        // the node receives, so the delegate paired with each classId must produce that case's
	        // type.
	        DefaultPinCodeManager pinCodeManager = (DefaultPinCodeManager) ((StartChatFlowNode.MetroFactory) this.delegateFactory).createRoomEntryPoint.invoke();
	        // The settings flow node gets only the PIN code manager, resolved from a fresh invoke
	        // on every create.
	        return new LockScreenSettingsFlowNode(buildContext, list, pinCodeManager);
	      }
	      case 2: {
	        // The delegate here is a Pool, not a MetroFactory, and its pool field is cast to a
	        // RootNavStateFlowFactory.MetroFactory before it is invoked.
	        LoginModePresenter presenter = (LoginModePresenter) ((RootNavStateFlowFactory.MetroFactory) ((Pool) this.delegateFactory).pool).invoke();
	        return new LockScreenSettingsNode(buildContext, list, presenter);
	      }
	      case 3: {
	        // The delegate is cast once and kept in a local because two of its fields are read.
	        // Both providers are invoked on every create.
	        NotLoggedInFlowNode.MetroFactory metroFactory = (NotLoggedInFlowNode.MetroFactory) this.delegateFactory;
	        // The imageLoaderHolder field supplies the PIN code manager. As in the other cases,
	        // the cast on the result decides what the node gets, not the field name.
	        DefaultPinCodeManager pinCodeManager = (DefaultPinCodeManager) metroFactory.imageLoaderHolder.invoke();
	        // The biometric manager comes second, matching the order of LockScreenSetupFlowNode's
	        // parameters after the list.
	        DefaultBiometricAuthenticatorManager biometricAuthenticatorManager = (DefaultBiometricAuthenticatorManager) metroFactory.analyticsColdStartWatcher.invoke();
	        return new LockScreenSetupFlowNode(buildContext, list, pinCodeManager, biometricAuthenticatorManager);
	      }
	      case 4: {
	        // DefaultLogoutUseCase.MetroFactory builds a ReportRoomPresenter only when its own
	        // classId is 3, 7, 23 or 26. The inner factory for this branch must carry one of those
	        // ids, or the cast here fails.
	        ReportRoomPresenter presenter = (ReportRoomPresenter) ((DefaultLogoutUseCase.MetroFactory) ((LogoutNode.MetroFactory) this.delegateFactory).presenter).invoke();
	        return new SetupBiometricNode(buildContext, list, presenter);
	      }
	      case 5: {
	        // A TroubleshootTestSuite.MetroFactory must sit in the presenter field, and its result
	        // must be a RootPresenter.
	        RootPresenter presenter = (RootPresenter) ((TroubleshootTestSuite.MetroFactory) ((LogoutNode.MetroFactory) this.delegateFactory).presenter).invoke();
	        return new SetupPinNode(buildContext, list, presenter);
	      }
	      case 6: {
	        // The node receives the presenter's factory, not a presenter, so it can create a
	        // PinUnlockPresenter later.
	        PinUnlockPresenter.Factory.Impl presenterFactory = (PinUnlockPresenter.Factory.Impl) ((StartChatFlowNode.MetroFactory) this.delegateFactory).createRoomEntryPoint.invoke();
	        // PinUnlockPresenter.Factory.Impl.create casts its own delegate to Request.Builder and
	        // invokes the five fields in order. That order becomes the presenter's slots: PIN
	        // manager, biometric manager, logout use case, scope, lock factory.
	        return new PinUnlockNode(buildContext, list, presenterFactory);
	      }
	      case 7: {
	        // The builder's five fields are used as provider slots, the same shape
	        // PinUnlockPresenter.Factory.Impl uses.
	        Request.Builder builder = (Request.Builder) this.delegateFactory;
	        // Each Request.Builder field is treated as a Provider and invoked once. The five results
	        // go to LoginFlowNode in the same order they are read here.
	        AccountProviderDataSource accountProviderDataSource = (AccountProviderDataSource) ((Provider) builder.url).invoke();
	        // The method slot must hold a Provider returning the OAuth action flow. The raw
	        // Provider cast means the result type is checked only by the cast in front.
	        DefaultOAuthActionFlow defaultOAuthActionFlow = (DefaultOAuthActionFlow) ((Provider) builder.method).invoke();
	        // The headers slot supplies the coroutine scope the login flow node is built with.
	        CoroutineScope coroutineScope = (CoroutineScope) ((Provider) builder.headers).invoke();
	        DefaultElementClassicConnection defaultElementClassicConnection = (DefaultElementClassicConnection) ((Provider) builder.body).invoke();
	        DefaultPreferencesEntryPoint defaultPreferencesEntryPoint = (DefaultPreferencesEntryPoint) ((Provider) builder.tags).invoke();
	        // The argument order follows the order of the reads above. Moving a read changes
	        // nothing, but swapping two arguments would fail at compile time only where their
	        // types differ.
	        return new LoginFlowNode(buildContext, list, accountProviderDataSource, defaultOAuthActionFlow, coroutineScope, defaultElementClassicConnection, defaultPreferencesEntryPoint);
	      }
	      case 8: {
	        ShareNode.MetroFactory metroFactory = (ShareNode.MetroFactory) this.delegateFactory;
	        // Cases 8 and 27 both use ShareNode.MetroFactory with the same two fields but cast the
	        // results to different types. A given delegate can therefore serve only the classId whose
	        // casts match what its providers return.
	        AppGraph.Impl appGraph = (AppGraph.Impl) metroFactory.presenterFactory.invoke();
	        // The roomSelectEntryPoint field supplies CoroutineDispatchers here, while case 27
	        // reads the same field as an AnalyticsService.
	        CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) metroFactory.roomSelectEntryPoint.invoke();
	        return new QrCodeLoginFlowNode(buildContext, list, appGraph, coroutineDispatchers);
	      }
	      case 9: {
	        // DefaultLogoutUseCase.MetroFactory returns an AnalyticsSettingsPresenter when its
	        // classId is 12. That is the inner id this branch needs.
	        AnalyticsSettingsPresenter presenter = (AnalyticsSettingsPresenter) ((DefaultLogoutUseCase.MetroFactory) ((LogoutNode.MetroFactory) this.delegateFactory).presenter).invoke();
	        return new ChooseAccountProviderNode(buildContext, list, presenter);
	      }
	      case 10: {
	        // Here the inner DefaultLogoutUseCase.MetroFactory must have classId 13. That branch
	        // destructures its first two dependencies into a new AndroidSvg, which ClassicFlowNode
	        // receives.
	        AndroidSvg androidSvg = (AndroidSvg) ((DefaultLogoutUseCase.MetroFactory) ((LogoutNode.MetroFactory) this.delegateFactory).presenter).invoke();
	        return new ClassicFlowNode(buildContext, list, androidSvg);
	      }
	      case 11: {
	        // Cases 11, 13, 14, 15 and 24 all read presenterFactory from a SignedOutNode.MetroFactory.
	        // Each of these classIds needs a delegate whose provider returns the presenter factory
	        // type that case casts to.
	        LoginWithClassicPresenter.Factory.Impl presenterFactory = (LoginWithClassicPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
	        // LoginWithClassicNode gets the factory. The presenter is made later from the
	        // factory's own delegate.
	        return new LoginWithClassicNode(buildContext, list, presenterFactory);
	      }
	      case 12: {
	        // The inner factory type here is DefaultMigrationStore.MetroFactory, and its result
	        // must be an AnalyticsOptInPresenter.
	        AnalyticsOptInPresenter presenter = (AnalyticsOptInPresenter) ((DefaultMigrationStore.MetroFactory) ((LogoutNode.MetroFactory) this.delegateFactory).presenter).invoke();
	        return new MissingKeyBackupNode(buildContext, list, presenter);
	      }
	      case 13: {
	        // The field read matches case 11. Only the cast and the node constructed differ.
	        ConfirmAccountProviderPresenter.Factory.Impl presenterFactory = (ConfirmAccountProviderPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
	        return new ConfirmAccountProviderNode(buildContext, list, presenterFactory);
	      }
	      case 14: {
	        // The delegate's presenterFactory must return a LoginPasswordPresenter.Factory.Impl,
	        // or this cast throws before the node is built.
	        LoginPasswordPresenter.Factory.Impl presenterFactory = (LoginPasswordPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
	        return new LoginPasswordNode(buildContext, list, presenterFactory);
	      }
	      case 15: {
	        // The OnBoardingNode receives the factory and creates its presenter from it later.
	        OnBoardingPresenter.Factory.Impl presenterFactory = (OnBoardingPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
	        return new OnBoardingNode(buildContext, list, presenterFactory);
	      }
	      case 16: {
	        // The createRoomEntryPoint provider must return BuildMeta for this id, unlike cases 1,
	        // 6 and 28, which read the same field.
	        BuildMeta buildMeta = (BuildMeta) ((StartChatFlowNode.MetroFactory) this.delegateFactory).createRoomEntryPoint.invoke();
	        return new QrCodeErrorNode(buildContext, list, buildMeta);
	      }
	      case 17: {
	        // A SendQueues.MetroFactory must sit in the presenter field for this id, and it must
	        // return a RootPresenter.
	        RootPresenter presenter = (RootPresenter) ((SendQueues.MetroFactory) ((LogoutNode.MetroFactory) this.delegateFactory).presenter).invoke();
	        return new QrCodeIntroNode(buildContext, list, presenter);
	      }
	      case 18: {
	        // The result must be a LoginModePresenter, and QrCodeScanNode is built from it
	        // directly.
	        LoginModePresenter presenter = (LoginModePresenter) ((DefaultLogoutUseCase.MetroFactory) ((LogoutNode.MetroFactory) this.delegateFactory).presenter).invoke();
	        return new QrCodeScanNode(buildContext, list, presenter);
	      }
	      case 19: {
	        // The inner factory here is DefaultAudioFocus.MetroFactory, the same type case 20
	        // reads through hasVulkanSupport.
	        AccountDeactivationPresenter presenter = (AccountDeactivationPresenter) ((DefaultAudioFocus.MetroFactory) ((LogoutNode.MetroFactory) this.delegateFactory).presenter).invoke();
	        return new AccountDeactivationNode(buildContext, list, presenter);
	      }
	      case 20: {
	        // The delegate is cast once and then read for twenty fields, most cast to Provider
	        // before invoke. Each create invokes every provider again.
	        MessagesFlowNode.MetroFactory metroFactory = (MessagesFlowNode.MetroFactory) this.delegateFactory;
	        RustRoomListService rustRoomListService = (RustRoomListService) ((Provider) metroFactory.roomListService).invoke();
	        // The node takes the session id as a plain String, so the UserId from the provider is
	        // unwrapped through its value field here.
	        String sessionId = ((UserId) ((Provider) metroFactory.sessionId).invoke()).value;
	        // These two values are built fresh from fixed arguments on every call rather than
	        // taken from a provider.
	        AutoMigration_14_15 autoMigration = new AutoMigration_14_15(10);
	        TransactionElement.Key transactionKey = new TransactionElement.Key(11);
	        DefaultCreatePollEntryPoint defaultCreatePollEntryPoint = (DefaultCreatePollEntryPoint) ((Provider) metroFactory.createPollEntryPoint).invoke();
	        DefaultElementCallEntryPoint defaultElementCallEntryPoint = (DefaultElementCallEntryPoint) ((Provider) metroFactory.elementCallEntryPoint).invoke();
	        DefaultMediaViewerEntryPoint defaultMediaViewerEntryPoint = (DefaultMediaViewerEntryPoint) ((Provider) metroFactory.mediaViewerEntryPoint).invoke();
	        DefaultForwardEntryPoint defaultForwardEntryPoint = (DefaultForwardEntryPoint) ((Provider) metroFactory.forwardEntryPoint).invoke();
	        AnalyticsService analyticsService = (AnalyticsService) ((Provider) metroFactory.analyticsService).invoke();
	        DefaultLocationService defaultLocationService = (DefaultLocationService) ((Provider) metroFactory.locationService).invoke();
	        // The room is read through InstanceFactory rather than Provider, so the room field
	        // must be an InstanceFactory.
	        BaseRoom baseRoom = (BaseRoom) ((InstanceFactory) metroFactory.room).invoke();
	        RoomMemberProfilesCache roomMemberProfilesCache = (RoomMemberProfilesCache) ((Provider) metroFactory.roomMemberProfilesCache).invoke();
	        RoomNamesCache roomNamesCache = (RoomNamesCache) ((Provider) metroFactory.roomNamesCache).invoke();
	        // mentionSpanUpdater is cast to LoginModePresenter.MetroFactory and hasVulkanSupport
	        // further down to DefaultAudioFocus.MetroFactory. These fields must hold those concrete
	        // types, not just any Provider.
	        MentionSpanUpdater mentionSpanUpdater = (MentionSpanUpdater) ((LoginModePresenter.MetroFactory) metroFactory.mentionSpanUpdater).invoke();
	        MentionSpanTheme mentionSpanTheme = (MentionSpanTheme) ((Provider) metroFactory.mentionSpanTheme).invoke();
	        DefaultPinnedEventsTimelineProvider defaultPinnedEventsTimelineProvider = (DefaultPinnedEventsTimelineProvider) ((Provider) metroFactory.pinnedEventsTimelineProvider).invoke();
	        TimelineController timelineController = (TimelineController) ((Provider) metroFactory.timelineController).invoke();
	        DefaultKnockRequestsListEntryPoint defaultKnockRequestsListEntryPoint = (DefaultKnockRequestsListEntryPoint) ((Provider) metroFactory.knockRequestsListEntryPoint).invoke();
	        DefaultDateFormatter defaultDateFormatter = (DefaultDateFormatter) ((Provider) metroFactory.dateFormatter).invoke();
	        CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) ((Provider) metroFactory.coroutineDispatchers).invoke();
	        // The last provider supplies the AssetHelper passed as the node's final argument.
	        AssetHelper assetHelper = (AssetHelper) ((DefaultAudioFocus.MetroFactory) metroFactory.hasVulkanSupport).invoke();
	        // The twenty-one values follow the build context and list in the exact order
	        // MessagesFlowNode declares. Two neighbours of the same type, if swapped, would still
	        // compile.
	        return new MessagesFlowNode(buildContext, list, rustRoomListService, sessionId, autoMigration, transactionKey, defaultCreatePollEntryPoint, defaultElementCallEntryPoint, defaultMediaViewerEntryPoint, defaultForwardEntryPoint, analyticsService, defaultLocationService, baseRoom, roomMemberProfilesCache, roomNamesCache, mentionSpanUpdater, mentionSpanTheme, defaultPinnedEventsTimelineProvider, timelineController, defaultKnockRequestsListEntryPoint, defaultDateFormatter, coroutineDispatchers, assetHelper);
	      }
	      case 21: {
	        // Unlike case 20, most fields here are invoked without a Provider cast, so their
	        // declared types must already expose invoke.
	        MessagesNode.MetroFactory metroFactory = (MessagesNode.MetroFactory) this.delegateFactory;
	        Context context = (Context) metroFactory.context.invoke();
	        CoroutineScope coroutineScope = (CoroutineScope) metroFactory.sessionCoroutineScope.invoke();
	        // The room is the only field read through InstanceFactory, and its result must be a
	        // JoinedRustRoom rather than any BaseRoom.
	        JoinedRustRoom joinedRustRoom = (JoinedRustRoom) ((InstanceFactory) metroFactory.room).invoke();
	        AnalyticsService analyticsService = (AnalyticsService) metroFactory.analyticsService.invoke();
	        // Four factories are passed instead of built presenters, so the node creates its
	        // message composer, timeline, messages and action list presenters itself.
	        MessageComposerPresenter.Factory.Impl messageComposerPresenterFactory = (MessageComposerPresenter.Factory.Impl) metroFactory.messageComposerPresenterFactory.invoke();
	        TimelinePresenter.Factory.Impl timelinePresenterFactory = (TimelinePresenter.Factory.Impl) metroFactory.timelinePresenterFactory.invoke();
	        MessagesPresenter.Factory.Impl presenterFactory = (MessagesPresenter.Factory.Impl) metroFactory.presenterFactory.invoke();
	        DefaultActionListPresenter.Factory.Impl actionListPresenterFactory = (DefaultActionListPresenter.Factory.Impl) metroFactory.actionListPresenterFactory.invoke();
	        TimelineItemPresenterFactories timelineItemPresenterFactories = (TimelineItemPresenterFactories) metroFactory.timelineItemPresenterFactories.invoke();
	        MediaPlayer mediaPlayer = (MediaPlayer) metroFactory.mediaPlayer.invoke();
	        DefaultPermalinkParser defaultPermalinkParser = (DefaultPermalinkParser) metroFactory.permalinkParser.invoke();
	        // knockRequestsBannerRenderer is cast to DefaultTestPush.MetroFactory and its result to
	        // Pool. Both casts must hold for this branch to build.
	        Pool pool = (Pool) ((DefaultTestPush.MetroFactory) metroFactory.knockRequestsBannerRenderer).invoke();
	        DefaultRoomMemberModerationRenderer defaultRoomMemberModerationRenderer = (DefaultRoomMemberModerationRenderer) metroFactory.roomMemberModerationRenderer.invoke();
	        EventContentValidationCache eventContentValidationCache = (EventContentValidationCache) metroFactory.eventContentValidationCache.invoke();
	        DefaultEmojiPickerRenderer defaultEmojiPickerRenderer = (DefaultEmojiPickerRenderer) metroFactory.emojiPickerRenderer.invoke();
	        CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) metroFactory.dispatchers.invoke();
	        // The node takes seventeen resolved values after the list, in the order they are read
	        // above.
	        return new MessagesNode(buildContext, list, context, coroutineScope, joinedRustRoom, analyticsService, messageComposerPresenterFactory, timelinePresenterFactory, presenterFactory, actionListPresenterFactory, timelineItemPresenterFactories, mediaPlayer, defaultPermalinkParser, pool, defaultRoomMemberModerationRenderer, eventContentValidationCache, defaultEmojiPickerRenderer, coroutineDispatchers);
	      }
	      case 22: {
	        // The delegate here is an ImageLoader.Builder whose fields are treated as factories.
	        ImageLoader.Builder builder = (ImageLoader.Builder) this.delegateFactory;
	        // Each ImageLoader.Builder field is cast to its own factory type: InstanceFactory,
	        // DefaultIndicatorService.MetroFactory, and then Provider for the last two. The casts, not
	        // the field names, determine what AttachmentsPreviewNode receives.
	        AttachmentsPreviewPresenter.Factory.Impl presenterFactory = (AttachmentsPreviewPresenter.Factory.Impl) ((InstanceFactory) builder.application).invoke();
	        // The defaults field must hold a DefaultIndicatorService.MetroFactory whose result is
	        // a RandomDatabaseSecretProvider.
	        RandomDatabaseSecretProvider randomDatabaseSecretProvider = (RandomDatabaseSecretProvider) ((DefaultIndicatorService.MetroFactory) builder.defaults).invoke();
	        // As in case 20, the UserId from the provider is unwrapped, and the node receives the
	        // String.
	        String currentUserId = ((UserId) ((Provider) builder.componentRegistry).invoke()).value;
	        DefaultEnterpriseService defaultEnterpriseService = (DefaultEnterpriseService) ((Provider) builder.extras).invoke();
	        // The four values reach AttachmentsPreviewNode in the order they are read.
	        return new AttachmentsPreviewNode(buildContext, list, presenterFactory, randomDatabaseSecretProvider, currentUserId, defaultEnterpriseService);
	      }
	      case 23: {
	        // The field names on this factory do not match what they return: matrixClient yields
	        // the pinned list's presenter factory, and sessionCoroutineScope yields the permalink
	        // parser.
	        DefaultInvitePeoplePresenter.MetroFactory metroFactory = (DefaultInvitePeoplePresenter.MetroFactory) this.delegateFactory;
	        PinnedMessagesListPresenter.Factory.Impl presenterFactory = (PinnedMessagesListPresenter.Factory.Impl) metroFactory.matrixClient.invoke();
	        DefaultActionListPresenter.Factory.Impl actionListPresenterFactory = (DefaultActionListPresenter.Factory.Impl) metroFactory.userRepository.invoke();
	        TimelineItemPresenterFactories timelineItemPresenterFactories = (TimelineItemPresenterFactories) metroFactory.coroutineDispatchers.invoke();
	        DefaultPermalinkParser defaultPermalinkParser = (DefaultPermalinkParser) metroFactory.sessionCoroutineScope.invoke();
	        DefaultEmojiPickerRenderer defaultEmojiPickerRenderer = (DefaultEmojiPickerRenderer) metroFactory.appErrorStateService.invoke();
	        // Five resolved values go to the node, in the same order as the five reads above.
	        return new PinnedMessagesListNode(buildContext, list, presenterFactory, actionListPresenterFactory, timelineItemPresenterFactories, defaultPermalinkParser, defaultEmojiPickerRenderer);
	      }
	      case 24: {
	        // This is the last of the ids that read presenterFactory from a
	        // SignedOutNode.MetroFactory. Here the result must be ReportMessagePresenter's
	        // factory.
	        ReportMessagePresenter.Factory.Impl presenterFactory = (ReportMessagePresenter.Factory.Impl) ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
	        return new ReportMessageNode(buildContext, list, presenterFactory);
	      }
	      case 25: {
	        // Each of the thirteen fields is read under a name that differs from the type its
	        // result is cast to. The casts alone define what ThreadedMessagesNode receives.
	        RoomDetailsFlowNode.MetroFactory metroFactory = (RoomDetailsFlowNode.MetroFactory) this.delegateFactory;
	        // The room is invoked directly here, without the InstanceFactory cast that cases 20
	        // and 21 use.
	        JoinedRustRoom joinedRustRoom = (JoinedRustRoom) metroFactory.room.invoke();
	        AnalyticsService analyticsService = (AnalyticsService) metroFactory.elementCallEntryPoint.invoke();
	        MessageComposerPresenter.Factory.Impl messageComposerPresenterFactory = (MessageComposerPresenter.Factory.Impl) metroFactory.analyticsService.invoke();
	        TimelinePresenter.Factory.Impl timelinePresenterFactory = (TimelinePresenter.Factory.Impl) metroFactory.messagesEntryPoint.invoke();
	        MessagesPresenter.Factory.Impl presenterFactory = (MessagesPresenter.Factory.Impl) metroFactory.knockRequestsListEntryPoint.invoke();
	        DefaultActionListPresenter.Factory.Impl actionListPresenterFactory = (DefaultActionListPresenter.Factory.Impl) metroFactory.mediaViewerEntryPoint.invoke();
	        TimelineItemPresenterFactories timelineItemPresenterFactories = (TimelineItemPresenterFactories) metroFactory.outgoingVerificationEntryPoint.invoke();
	        DefaultPermalinkParser defaultPermalinkParser = (DefaultPermalinkParser) metroFactory.reportRoomEntryPoint.invoke();
	        DefaultAppNavigationStateService defaultAppNavigationStateService = (DefaultAppNavigationStateService) metroFactory.changeRoomMemberRolesEntryPoint.invoke();
	        DefaultRoomMemberModerationRenderer defaultRoomMemberModerationRenderer = (DefaultRoomMemberModerationRenderer) metroFactory.rolesAndPermissionsEntryPoint.invoke();
	        DefaultEmojiPickerRenderer defaultEmojiPickerRenderer = (DefaultEmojiPickerRenderer) metroFactory.securityAndPrivacyEntryPoint.invoke();
	        CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) metroFactory.roomDetailsEditEntryPoint.invoke();
	        // The argument order matches the reads above. It shares several factory types with
	        // MessagesNode in case 21, but adds the navigation state service.
	        return new ThreadedMessagesNode(buildContext, list, joinedRustRoom, analyticsService, messageComposerPresenterFactory, timelinePresenterFactory, presenterFactory, actionListPresenterFactory, timelineItemPresenterFactories, defaultPermalinkParser, defaultAppNavigationStateService, defaultRoomMemberModerationRenderer, defaultEmojiPickerRenderer, coroutineDispatchers);
	      }
	      case 26: {
	        // A DefaultAcceptInvite.MetroFactory must sit in the presenter field, and its result
	        // must be a LoginModePresenter.
	        LoginModePresenter presenter = (LoginModePresenter) ((DefaultAcceptInvite.MetroFactory) ((LogoutNode.MetroFactory) this.delegateFactory).presenter).invoke();
	        return new ThreadsListNode(buildContext, list, presenter);
	      }
	      case 27: {
	        ShareNode.MetroFactory metroFactory = (ShareNode.MetroFactory) this.delegateFactory;
	        // The same presenterFactory field that yields AppGraph.Impl in case 8 must yield
	        // CreatePollPresenter's factory for this id.
	        CreatePollPresenter.Factory.Impl presenterFactory = (CreatePollPresenter.Factory.Impl) metroFactory.presenterFactory.invoke();
	        AnalyticsService analyticsService = (AnalyticsService) metroFactory.roomSelectEntryPoint.invoke();
	        // CreatePollNode gets the factory and the analytics service, in the order they were
	        // read.
	        return new CreatePollNode(buildContext, list, presenterFactory, analyticsService);
	      }
	      case 28: {
	        // This is the fourth id reading createRoomEntryPoint from a
	        // StartChatFlowNode.MetroFactory. Here its result must be the create-poll entry point.
	        DefaultCreatePollEntryPoint defaultCreatePollEntryPoint = (DefaultCreatePollEntryPoint) ((StartChatFlowNode.MetroFactory) this.delegateFactory).createRoomEntryPoint.invoke();
	        return new PollHistoryFlowNode(buildContext, list, defaultCreatePollEntryPoint);
	      }
	      // Reached for any classId outside 0 through 28, so an unexpected id still returns a node
	      // rather than throwing. This holds only if delegateFactory is a LogoutNode.MetroFactory
	      // whose presenter field holds a RootPresenter.MetroFactory.
	      default: {
	        // A RootPresenter.MetroFactory in the presenter field must produce a
	        // PollHistoryPresenter, which is passed in built form rather than as a factory.
	        PollHistoryPresenter presenter = (PollHistoryPresenter) ((RootPresenter.MetroFactory) ((LogoutNode.MetroFactory) this.delegateFactory).presenter).invoke();
	        // PollHistoryNode is thus the node returned for every id without its own case,
	        // including negative ones.
	        return new PollHistoryNode(buildContext, list, presenter);
	      }
	      }
	  }
	}
}
