/*
 * Stores the arguments of one of eight composable calls and replays that call when it is invoked
 * with a composer and an int. Each constructor sets $r8$classId to a value from 0 to 7 and puts
 * its arguments into the shared slots f$0 to f$7. What each slot holds depends on that id. invoke
 * casts the slots back to the types that constructor stored, switches on the id and calls the
 * matching composable, passing the composer and the changed flags through updateChangedFlags. Each
 * constructor's slot layout has to match its case in invoke, or the casts will throw
 * ClassCastException.
 */
package io.element.android.features.home.impl.components;

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import io.element.android.features.home.impl.model.RoomListRoomSummary;
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemFileViewKt;
import io.element.android.features.messages.impl.timeline.model.event.GalleryItem;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesViewKt;
import io.element.android.libraries.audio.api.AudioFocus;
import io.element.android.libraries.designsystem.components.BadgeKt;
import io.element.android.libraries.designsystem.components.avatar.AvatarData;
import io.element.android.libraries.designsystem.components.avatar.AvatarKt;
import io.element.android.libraries.designsystem.components.avatar.AvatarType;
import io.element.android.libraries.designsystem.theme.components.IconKt;
import io.element.android.libraries.matrix.ui.components.UserRowKt;
import io.element.android.libraries.mediaviewer.api.MediaInfo;
import io.element.android.libraries.mediaviewer.api.local.LocalMedia;
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState;
import io.element.android.libraries.mediaviewer.impl.local.audio.MediaAudioViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final /* synthetic */ class RoomSummaryRowKt$$ExternalSyntheticLambda14 implements Function2 {
    /**
     * Chooses the case in invoke. Each constructor sets its own value, so one instance always
     * replays the same composable.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The slots f$0, f$1 and f$2 are shared Object slots; their real type is known only from the
     * constructor that filled them, for example RoomListRoomSummary for id 0 and a String for id
     * 3.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Modifier f$3;
    public final /* synthetic */ boolean f$4;
    public final /* synthetic */ Object f$5;
    /**
     * For ids 0 and 2 to 6 this holds the caller's changed flags. For ids 1 and 7 it holds a plain
     * int argument that is passed straight through.
     */
    public final /* synthetic */ int f$6;
    /**
     * Holds the default-argument mask for ids 0 and 2 to 6. For ids 1 and 7 it holds the changed
     * flags instead, and no mask is passed on.
     */
    public final /* synthetic */ int f$7;

    /**
     * Sets id 3, for BadgeKt.ProgressDialogContent. That call takes the modifier first, so text
     * goes in f$0, the callback in f$1 and the two content lambdas in f$2 and f$5.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda14(Modifier modifier, String text, boolean z, Function0 function0, Function2 content, Function2 otherContent, int changed, int defaults) {
        this.$r8$classId = 3;
        this.f$3 = modifier;
        this.f$0 = text;
        this.f$4 = z;
        this.f$1 = function0;
        this.f$2 = content;
        this.f$5 = otherContent;
        this.f$6 = changed;
        this.f$7 = defaults;
    }

    /**
     * Sets id 0, for BannerPaddingKt.RoomSummaryScaffoldRow. The ComposableLambdaImpl in f$5 is
     * passed on as the row's trailing content argument.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda14(RoomListRoomSummary roomListRoomSummary, Function1 function1, Function1 otherFunction, Modifier modifier, boolean z, ComposableLambdaImpl composableLambdaImpl, int changed, int defaults) {
        this.$r8$classId = 0;
        this.f$0 = roomListRoomSummary;
        this.f$1 = function1;
        this.f$2 = otherFunction;
        this.f$3 = modifier;
        this.f$4 = z;
        this.f$5 = composableLambdaImpl;
        this.f$6 = changed;
        this.f$7 = defaults;
    }

    /**
     * Sets id 4, for AvatarKt.Avatar_zX9VqPk. Here f$2 holds a String and f$5 holds a Dp; other
     * ids use those slots for lambdas.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda14(AvatarData avatarData, AvatarType avatarType, Modifier modifier, String text, Dp dp, boolean z, int changed, int defaults) {
        this.$r8$classId = 4;
        this.f$0 = avatarData;
        this.f$1 = avatarType;
        this.f$3 = modifier;
        this.f$2 = text;
        this.f$5 = dp;
        this.f$4 = z;
        this.f$6 = changed;
        this.f$7 = defaults;
    }

    /**
     * Sets id 1, for TimelineItemFileViewKt.GalleryItemCell_sGqGREc. There is no defaults
     * argument, so the int value goes in f$6 and changed goes in f$7.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda14(String text, GalleryItem galleryItem, boolean z, int value, Function0 function0, Function0 otherFunction, Modifier modifier, int changed) {
        this.$r8$classId = 1;
        this.f$0 = text;
        this.f$1 = galleryItem;
        this.f$4 = z;
        this.f$6 = value;
        this.f$2 = function0;
        this.f$5 = otherFunction;
        this.f$3 = modifier;
        this.f$7 = changed;
    }

    /**
     * Sets id 2, for ChangeRolesViewKt.MemberRow, with two strings in f$1 and f$2 and a content
     * lambda in f$5.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda14(AvatarData avatarData, String text, String otherText, boolean z, Modifier modifier, Function2 content, int changed, int defaults) {
        this.$r8$classId = 2;
        this.f$0 = avatarData;
        this.f$1 = text;
        this.f$2 = otherText;
        this.f$4 = z;
        this.f$3 = modifier;
        this.f$5 = content;
        this.f$6 = changed;
        this.f$7 = defaults;
    }

    /**
     * Sets id 5, for IconKt.IconButton. The click callback goes in f$0 and the colors and
     * interaction source go in f$1 and f$2.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda14(Function0 function0, Modifier modifier, boolean z, IconButtonColors iconButtonColors, MutableInteractionSourceImpl interactionSource, Function2 content, int changed, int defaults) {
        this.$r8$classId = 5;
        this.f$0 = function0;
        this.f$3 = modifier;
        this.f$4 = z;
        this.f$1 = iconButtonColors;
        this.f$2 = interactionSource;
        this.f$5 = content;
        this.f$6 = changed;
        this.f$7 = defaults;
    }

    /**
     * Sets id 6, for UserRowKt.SelectedUsersRowList, with the list in f$0 and PaddingValues in
     * f$5.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda14(ImmutableList immutableList, Function1 function1, Modifier modifier, boolean z, Function1 otherFunction, PaddingValues paddingValues, int changed, int defaults) {
        this.$r8$classId = 6;
        this.f$0 = immutableList;
        this.f$1 = function1;
        this.f$3 = modifier;
        this.f$4 = z;
        this.f$2 = otherFunction;
        this.f$5 = paddingValues;
        this.f$6 = changed;
        this.f$7 = defaults;
    }

    /**
     * Sets id 7, which reaches the default branch for MediaAudioViewKt.MediaAudioView. Like id 1,
     * it keeps a value argument in f$6 and changed in f$7.
     */
    public /* synthetic */ RoomSummaryRowKt$$ExternalSyntheticLambda14(LocalMediaViewState localMediaViewState, int value, LocalMedia localMedia, MediaInfo mediaInfo, AudioFocus audioFocus, Modifier modifier, boolean z, int changed) {
        this.$r8$classId = 7;
        this.f$0 = localMediaViewState;
        this.f$6 = value;
        this.f$1 = localMedia;
        this.f$2 = mediaInfo;
        this.f$5 = audioFocus;
        this.f$3 = modifier;
        this.f$4 = z;
        this.f$7 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Reads every slot into a local first, so each case only has to cast and reorder them.
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Object primary = this.f$0;
        Object trailing = this.f$5;
        boolean z = this.f$4;
        Modifier modifier = this.f$3;
        Object secondary = this.f$1;
        Object tertiary = this.f$2;
        // The first argument must be a GapComposer; any other type throws ClassCastException here.
        GapComposer gapComposer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        // Each case sets the lowest bit of the stored changed value before calling
        // updateChangedFlags. For example, 6 becomes 7 and 7 stays 7.
        switch (i) {
            case 0:
                BannerPaddingKt.RoomSummaryScaffoldRow((RoomListRoomSummary) primary, (Function1) secondary, (Function1) tertiary, modifier, z, (ComposableLambdaImpl) trailing, gapComposer, RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1), this.f$7);
                return unit;
            case 1:
                // This case uses f$6 as the cell's int argument and f$7 as changed, and it passes
                // no defaults mask.
                TimelineItemFileViewKt.GalleryItemCell_sGqGREc((String) primary, (GalleryItem) secondary, z, this.f$6, (Function0) tertiary, (Function0) trailing, modifier, gapComposer, RecomposeScopeImplKt.updateChangedFlags(this.f$7 | 1));
                return unit;
            case 2:
                ChangeRolesViewKt.MemberRow((AvatarData) primary, (String) secondary, (String) tertiary, z, modifier, (Function2) trailing, gapComposer, RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1), this.f$7);
                return unit;
            case 3:
                BadgeKt.ProgressDialogContent(modifier, (String) primary, z, (Function0) secondary, (Function2) tertiary, (Function2) trailing, gapComposer, RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1), this.f$7);
                return unit;
            case 4:
                AvatarKt.Avatar_zX9VqPk((AvatarData) primary, (AvatarType) secondary, modifier, (String) tertiary, (Dp) trailing, z, gapComposer, RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1), this.f$7);
                return unit;
            case 5:
                IconKt.IconButton((Function0) primary, modifier, z, (IconButtonColors) secondary, (MutableInteractionSourceImpl) tertiary, (Function2) trailing, gapComposer, RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1), this.f$7);
                return unit;
            case 6:
                UserRowKt.SelectedUsersRowList((ImmutableList) primary, (Function1) secondary, modifier, z, (Function1) tertiary, (PaddingValues) trailing, gapComposer, RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1), this.f$7);
                return unit;
            // Any id other than 0 to 6 lands here, but only the id-7 constructor stores the types
            // these casts expect.
            default:
                // This is the mirror of case 1: f$6 is the int argument and f$7 supplies the
                // changed flags.
                MediaAudioViewKt.MediaAudioView((LocalMediaViewState) primary, this.f$6, (LocalMedia) secondary, (MediaInfo) tertiary, (AudioFocus) trailing, modifier, z, gapComposer, RecomposeScopeImplKt.updateChangedFlags(this.f$7 | 1));
                return unit;
        }
    }
}
