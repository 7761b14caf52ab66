/*
 * Packs one of twenty-five composable calls into a single Function2 so that Compose can re-run it
 * with a composer and a changed value. A constructor records which call to make, up to three
 * captured arguments and the caller's changed flags. Later, invoke switches on that id, casts the
 * arguments back to the target's parameter types and calls the target with the composer. One
 * constructor takes the id explicitly, and two others fix it for the bottom sheet and backup
 * buttons cases. All fields are final, so an instance never changes after construction.
 */
package io.element.android.libraries.textcomposer;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.media3.common.MediaMetadata;
import androidx.work.Data;

import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsState;
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNavigator;
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsState;
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsViewKt;
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode;
import io.element.android.features.roomdetails.impl.members.RoomMemberListState;
import io.element.android.features.roomdetails.impl.members.RoomMemberListViewKt;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsState;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsViewKt;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditState;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditViewKt;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupState;
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressState;
import io.element.android.features.securityandprivacy.impl.editroomaddress.RoomAliasKt;
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyState;
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyViewKt;
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer;
import io.element.android.features.viewfolder.impl.file.ColorationMode;
import io.element.android.features.viewfolder.impl.file.FileContentKt;
import io.element.android.features.viewfolder.impl.file.ViewFileState;
import io.element.android.features.viewfolder.impl.file.ViewFileViewKt;
import io.element.android.libraries.architecture.AsyncData;
import io.element.android.libraries.designsystem.components.BadgeKt;
import io.element.android.libraries.htmlrenderer.api.BlockNode;
import io.element.android.libraries.htmlrenderer.api.ListNode;
import io.element.android.libraries.htmlrenderer.api.QuoteNode;
import io.element.android.libraries.htmlrenderer.api.ui.RenderContext;
import io.element.android.libraries.mediaviewer.api.MediaInfo;
import io.element.android.libraries.mediaviewer.api.local.LocalMedia;
import io.element.android.libraries.mediaviewer.impl.local.audio.MediaAudioViewKt;
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfViewerKt;
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfViewerState;
import io.element.android.libraries.textcomposer.model.MessageComposerMode$Special;
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsState;
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuiteKt;
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuiteState;
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryState;
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import org.jsoup.nodes.NodeUtils;
import org.slf4j.helpers.Util;

// Shared restart lambda: classId selects which composable is re-invoked with the captured arguments.
public final class ComposerModeViewKtLambda implements Function2 {
    /**
     * Selector read by invoke: 0 through 23 pick a specific target, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int classId;
    /**
     * First captured argument, usually the state or receiver the target renders, cast back in
     * invoke according to classId.
     */
    public final Object arg0;
    /**
     * Third captured argument, most often a Modifier; the case 6 constructor stores the backup
     * state here instead, which is why invoke reads it second for that case.
     */
    public final Object arg2;
    public final Object arg1;
    /**
     * Changed flags captured from the original call; never mutated, so each invoke derives a fresh
     * value from the same number.
     */
    public final int flags;

    /**
     * Always returns Unit.INSTANCE after calling exactly one target. The composer must be a
     * GapComposer and changed an Integer, or the casts throw ClassCastException; a null changed
     * throws NullPointerException at getClass.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Fields are copied into locals once; the branches mostly use these locals, and case 0
        // reading this.arg0 gets the same value.
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        // The casts in each branch are the only link between what a constructor stored and what a
        // target receives, so a mismatch between the id and the stored types shows up as
        // ClassCastException only when invoke runs, not at construction.
        switch (classId) {
            case 0:
                ((Integer) changed).getClass();
                // The incoming changed value is only type-checked by the getClass call above and
                // otherwise ignored; the flags passed on come from the captured field with bit 0
                // set, so a captured 6 becomes 7 before updateChangedFlags.
                TextComposerKt.ComposerModeView((MessageComposerMode$Special) this.arg0, (Function0<Unit>) this.arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 1:
                ((Integer) changed).getClass();
                Data.Companion.ChangeRoomPermissionsView((ChangeRoomPermissionsState) arg0, (Function1) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 2:
                ((Integer) changed).getClass();
                RolesAndPermissionsViewKt.RolesAndPermissionsView((RolesAndPermissionsState) arg0, (RolesAndPermissionsNavigator) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 3:
                ((Integer) changed).getClass();
                RoomMemberListViewKt.RoomMemberListView((RoomMemberListState) arg0, (RoomMemberListNode) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 4:
                ((Integer) changed).getClass();
                RoomNotificationSettingsViewKt.UserDefinedRoomNotificationSettingsView((RoomNotificationSettingsState) arg0, (Function0<Unit>) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 5:
                ((Integer) changed).getClass();
                RoomDetailsEditViewKt.RoomDetailsEditView((RoomDetailsEditState) arg0, (Function0<Unit>) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 6:
                ((Integer) changed).getClass();
                // Argument order here is arg0, arg2, arg1, matching the dedicated constructor that
                // puts the backup state into arg2 and the callback into arg1; changing either side
                // alone would break the casts.
                Util.Buttons((ColumnScopeInstance) arg0, (SecureBackupSetupState) arg2, (Function0<Unit>) arg1, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 7:
                ((Integer) changed).getClass();
                RoomAliasKt.EditRoomAddressView((EditRoomAddressState) arg0, (Function0<Unit>) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 8:
                ((Integer) changed).getClass();
                SecurityAndPrivacyViewKt.SecurityAndPrivacyView((SecurityAndPrivacyState) arg0, (Function1) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            // Unlike most cases, arg0 is the receiver of an instance call rather than a parameter,
            // and no Modifier is passed: arg1 must be a String and arg2 a Function1.
            case 9:
                ((Integer) changed).getClass();
                ((ReportRoomPresenter) arg0).RoomAddressStateEffect((String) arg1, (Function1) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            // Also an instance call on arg0, with the list taken from arg1 and the Modifier from
            // arg2.
            case 10:
                ((Integer) changed).getClass();
                ((DefaultTextFileViewer) arg0).Render((ImmutableList) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            // Here the list sits in arg0, whereas case 10 takes it from arg1; slot layout differs
            // per id and must match whatever the creating call stored.
            case 11:
                ((Integer) changed).getClass();
                FileContentKt.FileContent((ImmutableList) arg0, (ColorationMode) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 12:
                ((Integer) changed).getClass();
                ViewFileViewKt.ViewFileView((ViewFileState) arg0, (Function0<Unit>) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 13:
                ((Integer) changed).getClass();
                // Reached through the constructor that fixes classId at 13; arg2 here is a
                // composable lambda rather than a Modifier.
                BadgeKt.SimpleModalBottomSheet((String) arg0, (Function0<Unit>) arg1, (ComposableLambdaImpl) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 14:
                ((Integer) changed).getClass();
                NodeUtils.ListView((ListNode) arg0, (RenderContext) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            // Cases 14 to 16 share the same layout, a RenderContext in arg1 and a Modifier in
            // arg2, and differ only in the node type expected in arg0.
            case 15:
                ((Integer) changed).getClass();
                NodeUtils.QuoteView((QuoteNode) arg0, (RenderContext) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 16:
                ((Integer) changed).getClass();
                NodeUtils.BlockNodeView((BlockNode) arg0, (RenderContext) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 17:
                ((Integer) changed).getClass();
                MediaAudioViewKt.AudioInfoView((MediaInfo) arg0, (MediaMetadata) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 18:
                ((Integer) changed).getClass();
                PdfViewerKt.PdfViewer((PdfViewerState) arg0, (Function0<Unit>) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            // Cases 19 and 20 both take the viewer from arg1 and differ in what arg0 holds: a
            // LocalMedia for 19, an AsyncData for 20.
            case 19:
                ((Integer) changed).getClass();
                NodeUtils.TextFileView((LocalMedia) arg0, (DefaultTextFileViewer) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 20:
                ((Integer) changed).getClass();
                NodeUtils.TextFileContentView((AsyncData) arg0, (DefaultTextFileViewer) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 21:
                ((Integer) changed).getClass();
                // arg0 is passed on uncast as Object, so whatever was stored reaches
                // SoftKeyboardEffect unchecked here; the two function arguments are cast to raw
                // Function0 and Function1.
                TextComposerKt.SoftKeyboardEffect(this.arg0, (Function0) arg1, (Function1) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 22:
                ((Integer) changed).getClass();
                TroubleshootTestSuiteKt.TroubleshootNotificationsView((TroubleshootNotificationsState) arg0, (Function0<Unit>) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 23:
                ((Integer) changed).getClass();
                // Like case 6, the first argument is a ColumnScopeInstance, but the slot order
                // arg0, arg1, arg2 is kept, so these instances come from the general constructor.
                TroubleshootTestSuiteKt.TestSuiteView((ColumnScopeInstance) arg0, (TroubleshootTestSuiteState) arg1, (Function1) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            // Catches every classId not matched above, so both 24 and an out-of-range value such
            // as 99 render PushHistoryView; a new target needs its own case label, or its id lands
            // here.
            default:
                ((Integer) changed).getClass();
                PushHistoryViewKt.PushHistoryView((PushHistoryState) arg0, (Function0<Unit>) arg1, (Modifier) arg2, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
        }
    }

    /**
     * Fixes classId at 13 so the bottom sheet caller need not pass an id; the composable lambda
     * lands in arg2, matching the cast in case 13.
     */
    public ComposerModeViewKtLambda(String str, Function0 function0, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.classId = 13;
        this.arg0 = str;
        this.arg1 = function0;
        this.arg2 = composableLambdaImpl;
        this.flags = i;
    }

    /**
     * The flags come before the id, so arguments (a, b, c, 5, 12) capture flags 5 and select case
     * 12; swapping the two ints silently picks another target.
     */
    public ComposerModeViewKtLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.classId = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.flags = i;
    }

    /**
     * Fixes classId at 6 and stores the backup state in arg2 and the callback in arg1, the crossed
     * layout that case 6 reads back.
     */
    public ComposerModeViewKtLambda(ColumnScopeInstance columnScope, SecureBackupSetupState secureBackupSetupState, Function0 function0, int i) {
        this.classId = 6;
        this.arg0 = columnScope;
        this.arg2 = secureBackupSetupState;
        this.arg1 = function0;
        this.flags = i;
    }
}
