/*
 * Holds the arguments of one composable call so the composer can run that call again. A
 * constructor records a case number, up to five arguments in the slots first to fifth, and the
 * changed flags; invoke later casts the slots back to the types the selected case expects and
 * calls the matching composable with the composer it receives. The slot an argument lands in
 * depends on the constructor, and each case reads the slots in its own order. A constructor's case
 * number and slot layout must therefore agree with the branch in invoke, or that branch fails with
 * a ClassCastException. Every branch returns Unit.INSTANCE, and the object keeps no state besides
 * its final fields.
 */
package org.maplibre.compose.layers;

import android.net.Uri;

import androidx.compose.animation.core.ArcSplineKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme$StandardMotionSchemeImpl;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.Dp;
import androidx.work.ListenableFutureKt;

import coil3.util.DrawableUtils;

import com.belsavo.util.JavaTools;

import io.element.android.features.login.impl.qrcode.QrCodeErrorScreenType;
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderState;
import io.element.android.features.messages.impl.attachments.preview.AttachmentMediaInfoKt;
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemFileViewKt;
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemVoiceContent;
import io.element.android.features.preferences.impl.about.AboutState;
import io.element.android.features.preferences.impl.about.AboutViewKt;
import io.element.android.features.preferences.impl.account.PreferencesAccountState;
import io.element.android.features.preferences.impl.account.PreferencesAccountViewKt;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsState;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsViewKt;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsState;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsViewKt;
import io.element.android.features.rageshake.impl.bugreport.BugReportState;
import io.element.android.features.rageshake.impl.bugreport.BugReportViewKt;
import io.element.android.features.roommembermoderation.impl.RoomMemberModerationViewKt;
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState;
import io.element.android.features.space.impl.leave.LeaveSpaceState;
import io.element.android.features.space.impl.leave.LeaveSpaceViewKt;
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationState;
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationViewKt;
import io.element.android.libraries.architecture.AsyncData;
import io.element.android.libraries.designsystem.components.avatar.AvatarData;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerState;
import io.element.android.libraries.matrix.api.user.MatrixUser;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper;
import io.element.android.libraries.matrix.ui.media.contentvalidation.ContentValidationValue;
import io.element.android.libraries.matrix.ui.room.address.RoomAddressFieldKt;
import io.element.android.libraries.mediaviewer.api.MediaInfo;
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState;
import io.element.android.libraries.preferences.api.store.VideoCompressionPreset;
import io.element.android.libraries.voiceplayer.api.VoiceMessageState;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.TypesJVMKt;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;

import okhttp3.Cookie$Companion;

import org.jsoup.select.NodeTraversor;
import org.maplibre.compose.camera.CameraState;
import org.maplibre.compose.map.MlnFfiMapSession;
import org.maplibre.compose.overlay.MapOverlay;
import org.maplibre.compose.overlay.ScaleBarKt;
import org.maplibre.compose.style.StyleState;

/**
 * Recomposition callback that re-invokes a composable with its captured arguments and updated changed flags;
 * {@code caseId} selects the composable.
 */
public final class LayerNodeComposeAction implements Function2 {
    /**
     * Branch selector, read only in invoke. Values 0 to 23 each have their own case, and any other
     * value, negative or above 23, runs the default branch, which calls MapOverlayHost.
     */
    public final int caseId;
    /**
     * Argument slots whose types are fixed only per case: the same slot holds a Function0 in one
     * case and a state object, String or Modifier in another, so they are declared as Object and
     * cast where they are used.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Changed flags given at construction. invoke ORs in the value 1 and hands the result to
     * RecomposeScopeImplKt.updateChangedFlags before forwarding it; the stored field itself is
     * never altered.
     */
    public final int changed;

    /**
     * Builds case 15 directly. The parameters arrive in the order RecoveryKeyContent takes them
     * (state, Function0, Function1, Function0, Function1), but they are spread over fourth, first,
     * second, fifth and third, which is the layout case 15 reads back.
     */
    public LayerNodeComposeAction(RecoveryKeyViewState recoveryKeyViewState, Function0 firstFunction, Function1 secondFunction, Function0 fifthFunction, Function1 thirdFunction, int i) {
        this.caseId = 15;
        this.fourth = recoveryKeyViewState;
        this.first = firstFunction;
        this.second = secondFunction;
        this.fifth = fifthFunction;
        this.third = thirdFunction;
        this.changed = i;
    }

    /**
     * Re-runs the recorded call. p1 must be the GapComposer and p2 a boxed Integer. Every branch
     * unboxes p2 but discards its value, so a null or non-Integer p2 still throws before the
     * composable is called.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.changed;
        Object fifth = this.fifth;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        // The cast throws ClassCastException unless the caller passes a GapComposer, which is then
        // passed into whichever composable the case calls.
        GapComposer gapComposer = (GapComposer) p1;
        Unit unit = Unit.INSTANCE;
        int caseId = this.caseId;
        // Each case casts the slots it needs, unboxes p2 and calls one composable with those
        // slots, the composer and the updated flags. For example, with changed = 6, case 0 passes
        // updateChangedFlags(7) to LayerNode.
        switch (caseId) {
            case 0: {
                Function0 firstFunction = (Function0) first;
                Function1 secondFunction = (Function1) second;
                Function1 thirdFunction = (Function1) third;
                Function1 fourthFunction = (Function1) fourth;
                ((Integer) p2).intValue();
                // The slots go in order first to fifth, and fifth goes through without a cast.
                LayerNodeKt.LayerNode(firstFunction, secondFunction, thirdFunction, fourthFunction, fifth, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 1: {
                Transition.TransitionAnimationState animationState = (Transition.TransitionAnimationState) second;
                FiniteAnimationSpec finiteAnimationSpec = (FiniteAnimationSpec) fourth;
                ((Integer) p2).intValue();
                // Unlike case 0, the argument order here is first, second, fifth, third, fourth.
                // This is the order in which the seven-argument constructor that takes fifth
                // before third receives them. fifth and third are passed without a cast.
                ArcSplineKt.UpdateInitialAndTargetValues((TransitionInstance) first, animationState, fifth, third, finiteAnimationSpec, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 2: {
                Shapes shapes = (Shapes) third;
                Typography typography = (Typography) fourth;
                ((Integer) p2).intValue();
                // Material theme call: colour scheme, motion scheme, shapes, typography, and the
                // composable content lambda in fifth, in slot order first to fifth.
                MaterialThemeKt.MaterialTheme((ColorScheme) first, (MotionScheme$StandardMotionSchemeImpl) second, shapes, typography, (ComposableLambdaImpl) fifth, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            // The composable lambda stored in first is invoked directly with the map session and
            // the three remaining slots. Here the flags go through updateChangedFlags first and 1
            // is ORed into its result afterwards, the reverse of the other cases, so for changed =
            // 6 the lambda receives updateChangedFlags(6) | 1.
            case 3: {
                ((Integer) p2).intValue();
                ((ComposableLambdaImpl) first).invoke((MlnFfiMapSession) second, fifth, third, fourth, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i) | 1);
                return unit;
            }
            case 4: {
                ((Integer) p2).intValue();
                // The AsyncData in third is passed first, then first, fourth, second and fifth,
                // matching the layout the case-4 constructor writes.
                JavaTools.LoginModeView((AsyncData) third, (Function0) first, (Function0) fourth, (Function1) second, (Function0) fifth, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 5: {
                Function0 fourthFunction = (Function0) fourth;
                ((Integer) p2).intValue();
                // Reads the layout written by the constructor taking (third, Function1, Function0,
                // Function0, Modifier): state from third, then second, first, fourth and fifth.
                // Cases 9 and 12 use the same layout.
                io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderViewKt.ConfirmAccountProviderView((ConfirmAccountProviderState) third, (Function1) second, (Function0) first, fourthFunction, (Modifier) fifth, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 6: {
                Function0 fourthFunction = (Function0) fourth;
                Modifier modifier = (Modifier) fifth;
                ((Integer) p2).intValue();
                // QrCodeErrorView gets the screen type from second and the String from third, as
                // stored by the case-6 constructor.
                ListenableFutureKt.QrCodeErrorView((QrCodeErrorScreenType) second, (String) third, (Function0) first, fourthFunction, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 7: {
                ((Integer) p2).intValue();
                // fifth is cast to a boxed Long, so a null fifth passes the cast unchanged while
                // any non-Long value throws here. The layout matches the constructor taking an
                // ImmutableList, which case 14 shares.
                AttachmentMediaInfoKt.VideoQualitySelectorDialog((VideoCompressionPreset) third, (ImmutableList) fourth, (Long) fifth, (Function1) second, (Function0) first, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 8: {
                TimelineItemVoiceContent timelineItemVoiceContent = (TimelineItemVoiceContent) third;
                Function1 function1 = (Function1) second;
                ContentValidationValue contentValidationValue = (ContentValidationValue) fourth;
                Modifier modifier = (Modifier) fifth;
                ((Integer) p2).intValue();
                // Reads the slots in the order first, third, second, fourth, fifth, mirroring the
                // case-8 constructor.
                TimelineItemFileViewKt.TimelineItemVoiceView((VoiceMessageState) first, timelineItemVoiceContent, function1, contentValidationValue, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 9: {
                Function0 fourthFunction = (Function0) fourth;
                Modifier modifier = (Modifier) fifth;
                ((Integer) p2).intValue();
                AboutViewKt.AboutView((AboutState) third, (Function1) second, (Function0) first, fourthFunction, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 10: {
                Function0 fourthFunction = (Function0) fourth;
                Function0 fifthFunction = (Function0) fifth;
                ((Integer) p2).intValue();
                // Passes state from second, then first, third, fourth and fifth. This is the
                // parameter order of the constructor taking (second, Function0, Function0, fourth,
                // fifth), which cases 11, 13, 16 and 17 also use.
                PreferencesAccountViewKt.GeneralSection((PreferencesAccountState) second, (Function0) first, (Function0) third, fourthFunction, fifthFunction, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 11: {
                Function0 thirdFunction = (Function0) third;
                Modifier modifier = (Modifier) fourth;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) fifth;
                ((Integer) p2).intValue();
                // Same layout as case 10, but here fourth is a Modifier and fifth a composable
                // lambda.
                DeveloperSettingsViewKt.DeveloperSettingsView((DeveloperSettingsState) second, (Function0) first, thirdFunction, modifier, composableLambdaImpl, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 12: {
                Function0 fourthFunction = (Function0) fourth;
                Modifier modifier = (Modifier) fifth;
                ((Integer) p2).intValue();
                NotificationSettingsViewKt.NotificationSettingsView((NotificationSettingsState) third, (Function1) second, (Function0) first, fourthFunction, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 13: {
                Function0 fourthFunction = (Function0) fourth;
                Modifier modifier = (Modifier) fifth;
                ((Integer) p2).intValue();
                BugReportViewKt.BugReportView((BugReportState) second, (Function0) first, (Function0) third, fourthFunction, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 14: {
                Function2 function2 = (Function2) fifth;
                ((Integer) p2).intValue();
                // fifth holds a Function2 here, while for case 7 the shared constructor stores a
                // Long in that slot. Only the case number tells the two apart.
                RoomMemberModerationViewKt.RoomMemberActionsBottomSheet((MatrixUser) third, (ImmutableList) fourth, function2, (Function1) second, (Function0) first, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 15: {
                Function1 secondFunction = (Function1) second;
                Function0 fifthFunction = (Function0) fifth;
                ((Integer) p2).intValue();
                // Undoes the spread done by the case-15 constructor, so RecoveryKeyContent
                // receives its arguments in the constructor's parameter order.
                DrawableUtils.RecoveryKeyContent((RecoveryKeyViewState) fourth, (Function0) first, secondFunction, fifthFunction, (Function1) third, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 16: {
                Function0 fourthFunction = (Function0) fourth;
                Modifier modifier = (Modifier) fifth;
                ((Integer) p2).intValue();
                LeaveSpaceViewKt.LeaveSpaceView((LeaveSpaceState) second, (Function0) first, (Function0) third, fourthFunction, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 17: {
                Function0 fourthFunction = (Function0) fourth;
                Modifier modifier = (Modifier) fifth;
                ((Integer) p2).intValue();
                OutgoingVerificationViewKt.OutgoingVerificationView((OutgoingVerificationState) second, (Function0) first, (Function0) third, fourthFunction, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 18: {
                Shape shape = (Shape) second;
                Modifier modifier = (Modifier) fourth;
                String str = (String) fifth;
                ((Integer) p2).intValue();
                // The Dp arrives boxed in third and is cast back. second is the Shape and fifth a
                // String, all read in slot order first to fifth.
                Cookie$Companion.ImageAvatar_NLLMnGE((AvatarData) first, shape, (Dp) third, modifier, str, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 19: {
                String firstString = (String) first;
                Modifier modifier = (Modifier) second;
                ContentScale contentScale = (ContentScale) third;
                String fourthString = (String) fourth;
                ((Integer) p2).intValue();
                // fifth leads the call without a cast, followed by first to fourth. This is the
                // layout written by the case-19 constructor, whose first parameter lands in fifth.
                io.element.android.libraries.designsystem.components.BlurHashAsyncImageKt.BlurHashAsyncImage(fifth, firstString, modifier, contentScale, fourthString, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 20: {
                Modifier modifier = (Modifier) fourth;
                ((Integer) p2).intValue();
                // Slots in order first to fifth, with fifth cast to Function4.
                io.element.android.libraries.emoji.impl.picker.EmojiPickerViewKt.EmojiPickerView((DefaultEmojiPickerState) first, (Function1) second, (ImmutableSet) third, modifier, (Function4) fifth, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 21: {
                ((Integer) p2).intValue();
                // second, a Function1, is passed last, after first, third, fourth and fifth. The
                // constructor taking the Function1 as its fifth parameter writes this layout,
                // which case 22 shares.
                NodeTraversor.ContentErrorView((String) first, (String) third, (Modifier) fourth, (PaddingValues) fifth, (Function1) second, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 22: {
                DefaultRoomAliasHelper defaultRoomAliasHelper = (DefaultRoomAliasHelper) third;
                String fourthString = (String) fourth;
                String fifthString = (String) fifth;
                ((Integer) p2).intValue();
                // Same layout as case 21: client in first, helper in third, two Strings in fourth
                // and fifth, callback in second.
                RoomAddressFieldKt.RoomAddressValidityEffect((RustMatrixClient) first, defaultRoomAliasHelper, fourthString, fifthString, (Function1) second, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            case 23: {
                LocalMediaViewState localMediaViewState = (LocalMediaViewState) second;
                MediaInfo mediaInfo = (MediaInfo) fourth;
                Modifier modifier = (Modifier) fifth;
                ((Integer) p2).intValue();
                // Uri in third and the callback in first, matching the case-23 constructor.
                io.element.android.libraries.mediaviewer.impl.local.file.MediaFileViewKt.MediaFileView(localMediaViewState, (Uri) third, mediaInfo, (Function0) first, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
            // Reached for every caseId outside 0 to 23. An unexpected case number therefore still
            // calls MapOverlayHost, and it fails on a cast unless each slot holds a value of the
            // type cast here or null.
            default: {
                StyleState styleState = (StyleState) third;
                WindowInsets windowInsets = (WindowInsets) fourth;
                Modifier modifier = (Modifier) fifth;
                ((Integer) p2).intValue();
                ScaleBarKt.MapOverlayHost((MapOverlay) first, (CameraState) second, styleState, windowInsets, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            }
        }
    }

    /**
     * Fixed to case 6. The String goes to third and the screen type to second, where case 6 reads
     * them.
     */
    public LayerNodeComposeAction(QrCodeErrorScreenType qrCodeErrorScreenType, String str, Function0 firstFunction, Function0 fourthFunction, Modifier modifier, int i) {
        this.caseId = 6;
        this.second = qrCodeErrorScreenType;
        this.third = str;
        this.first = firstFunction;
        this.fourth = fourthFunction;
        this.fifth = modifier;
        this.changed = i;
    }

    /**
     * Fixed to case 4. The AsyncData is stored in third even though it is the first parameter.
     */
    public LayerNodeComposeAction(AsyncData asyncData, Function0 firstFunction, Function0 fourthFunction, Function1 secondFunction, Function0 fifthFunction, int i) {
        this.caseId = 4;
        this.third = asyncData;
        this.first = firstFunction;
        this.fourth = fourthFunction;
        this.second = secondFunction;
        this.fifth = fifthFunction;
        this.changed = i;
    }

    /**
     * Fixed to case 23. It stores the callback in first and the state in second.
     */
    public LayerNodeComposeAction(LocalMediaViewState localMediaViewState, Uri uri, MediaInfo mediaInfo, Function0 function0, Modifier modifier, int i) {
        this.caseId = 23;
        this.second = localMediaViewState;
        this.third = uri;
        this.fourth = mediaInfo;
        this.first = function0;
        this.fifth = modifier;
        this.changed = i;
    }

    /**
     * Fixed to case 8. The Function1 goes to second and the voice content to third.
     */
    public LayerNodeComposeAction(VoiceMessageState voiceMessageState, TimelineItemVoiceContent timelineItemVoiceContent, Function1 function1, ContentValidationValue contentValidationValue, Modifier modifier, int i) {
        this.caseId = 8;
        this.first = voiceMessageState;
        this.third = timelineItemVoiceContent;
        this.second = function1;
        this.fourth = contentValidationValue;
        this.fifth = modifier;
        this.changed = i;
    }

    /**
     * Stores its third parameter in fifth, and its fourth and fifth in third and fourth. Cases 1
     * and 3 read the slots back in this order.
     */
    public LayerNodeComposeAction(Object first, Object second, Object fifth, Object third, Object fourth, int i, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.changed = i;
    }

    /**
     * Stores the arguments in slot order first to fifth, as cases 0, 2, 18, 20 and the default
     * branch read them. The boolean is never read; it only gives this overload a signature
     * distinct from the one above, which takes the same five Objects and two ints.
     */
    public LayerNodeComposeAction(Object first, Object second, Object third, Object fourth, Object fifth, int i, int caseId, boolean marker) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = i;
    }

    /**
     * Places the Function1 in second and the other values in first, third, fourth and fifth; cases
     * 21 and 22 read this layout.
     */
    public LayerNodeComposeAction(Object first, Object third, Object fourth, Object fifth, Function1 function1, int i, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = function1;
        this.changed = i;
    }

    /**
     * Fixed to case 19. The first parameter goes to fifth and the rest shift into first to fourth.
     */
    public LayerNodeComposeAction(Object fifth, String firstString, Modifier modifier, ContentScale contentScale, String fourthString, int i) {
        this.caseId = 19;
        this.fifth = fifth;
        this.first = firstString;
        this.second = modifier;
        this.third = contentScale;
        this.fourth = fourthString;
        this.changed = i;
    }

    /**
     * Layout for cases 10, 11, 13, 16 and 17: state in second and two Function0 callbacks in first
     * and third.
     */
    public LayerNodeComposeAction(Object second, Function0 firstFunction, Function0 thirdFunction, Object fourth, Object fifth, int i, int caseId) {
        this.caseId = caseId;
        this.second = second;
        this.first = firstFunction;
        this.third = thirdFunction;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = i;
    }

    /**
     * Layout for cases 5, 9 and 12: state in third, the Function1 in second, and the callbacks and
     * Modifier in first, fourth and fifth.
     */
    public LayerNodeComposeAction(Object third, Function1 function1, Function0 firstFunction, Function0 fourthFunction, Modifier modifier, int i, int caseId) {
        this.caseId = caseId;
        this.third = third;
        this.second = function1;
        this.first = firstFunction;
        this.fourth = fourthFunction;
        this.fifth = modifier;
        this.changed = i;
    }

    /**
     * Layout for cases 7 and 14: ImmutableList in fourth, Function1 in second and Function0 in
     * first. fifth is untyped because case 7 reads a Long there and case 14 a Function2.
     */
    public LayerNodeComposeAction(Object third, ImmutableList immutableList, Object fifth, Function1 function1, Function0 function0, int i, int caseId) {
        this.caseId = caseId;
        this.third = third;
        this.fourth = immutableList;
        this.fifth = fifth;
        this.second = function1;
        this.first = function0;
        this.changed = i;
    }
}
