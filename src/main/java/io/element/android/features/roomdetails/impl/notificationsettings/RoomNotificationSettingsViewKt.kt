package io.element.android.features.roomdetails.impl.notificationsettings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.gallarel.rustcomponents.sdk.RoomNotificationSettings

/** What the room notification settings screen shows: the room's settings and the default mode (none while they load). */
class RoomNotificationSettingsState(
    val settings: RoomNotificationSettings?,
    val defaultMode: RoomNotificationMode?,
    val eventSink: (RoomNotificationSettingsEvent) -> Unit,
)

sealed interface RoomNotificationSettingsEvent {
    /** Gives the room a mode of its own. */
    data class ChangeMode(val mode: RoomNotificationMode) : RoomNotificationSettingsEvent

    data object RestoreDefault : RoomNotificationSettingsEvent
}

/** The room notification settings screen's top bar and views (lowered form). */
object RoomNotificationSettingsViewKt {
    private val labels = mapOf(
        RoomNotificationMode.ALL_MESSAGES to "All messages",
        RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY to "Mentions and keywords only",
        RoomNotificationMode.MUTE to "Mute",
    )

    @JvmStatic
    fun RoomNotificationSettingsTopBar(onBackClick: Function0<Unit>, composer: Composer, changed: Int) =
        restartable(composer, -1870318237, SpaceViewLambda20(13, onBackClick)) {
            TextKt.TopAppBar("Notifications", null, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0, onBackClick), null, null, null, composer, 0, 0)
        }

    /** A room that follows the default: Match default setting, checked, with the default mode; unchecking gives the room that mode. */
    @JvmStatic
    fun RoomNotificationSettingsView(state: RoomNotificationSettingsState, composer: Composer) {
        composer.startReplaceGroup(-1870318238)
        state.defaultMode?.let { default ->
            emitNode(composer, "Checkbox", "Match default setting", onClick = { state.eventSink(RoomNotificationSettingsEvent.ChangeMode(default)) }, checked = true)
            emitNode(composer, "Text", labels.getValue(default))
        }
        composer.endReplaceGroup()
    }

    /** A room with a mode of its own: a choice of modes, the room's checked, and Remove custom setting, which restores the default. */
    @JvmStatic
    fun UserDefinedRoomNotificationSettingsView(state: RoomNotificationSettingsState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, 1462340547, ComposerModeViewKtLambda(state, onBackClick, modifier, changed, 4)) {
            emitNode(composer, "UserDefinedRoomNotificationSettings", modifier = modifier) {
                for ((mode, label) in labels) {
                    emitNode(composer, "Checkbox", label, onClick = { state.eventSink(RoomNotificationSettingsEvent.ChangeMode(mode)) }, checked = state.settings?.mode == mode)
                }
                emitNode(composer, "Button", "Remove custom setting", onClick = { state.eventSink(RoomNotificationSettingsEvent.RestoreDefault) })
            }
        }
}
