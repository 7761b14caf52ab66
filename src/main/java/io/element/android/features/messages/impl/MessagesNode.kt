/*
 * Builds the room screen's presenter once, from the presenter factories among the node's
 * dependencies, and on each composition renders its state into the messages view, the custom
 * reaction sheet and the reaction summary. Each composition also records how to dismiss whichever
 * reaction sheet is open, so a back press closes that sheet before the default back handling runs.
 * The parent flow supplies an Inputs plugin with the mention span updater, navigation to the
 * flow's other screens and the room details callback.
 */
package io.element.android.features.messages.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.messages.impl.timeline.TimelinePresenter
import io.element.android.features.messages.impl.timeline.components.customreaction.CustomReactionBottomSheet
import io.element.android.features.messages.impl.timeline.components.customreaction.CustomReactionEvent
import io.element.android.features.messages.impl.timeline.components.reactionsummary.ReactionSummaryEvent
import io.element.android.features.messages.impl.timeline.components.reactionsummary.ReactionSummaryView
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.di.NodeMetroFactory
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater

class MessagesNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** What the room's flow hands the screen: the mention span updater, how to open a screen of the flow over it, and the room's details. */
    class Inputs(val mentionSpanUpdater: MentionSpanUpdater, val navigate: (MessagesFlowNode.NavTarget) -> Unit, val openRoomDetails: () -> Unit = {}) : Plugin

    /**
     * Built once, when the node is constructed, so the same presenter and its sub-presenters serve
     * every recomposition; first() throws NoSuchElementException if a factory is absent from the
     * dependencies.
     */
    private val presenter = dependencies.filterIsInstance<MessagesPresenter.Factory>().first().create(
        dependencies.filterIsInstance<TimelinePresenter.Factory>().first().create(),
        dependencies.filterIsInstance<MessageComposerPresenter.Factory>().first().create(),
    )

    /** Closes the reaction sheet that shows, so that back returns to the room; null while none shows. */
    private var closeSheet: (() -> Unit)? = null

    /**
     * A set closeSheet returns Unit, which is not null, so the press is consumed; with no sheet
     * open, super decides.
     */
    override fun handleBackPress(): Boolean = closeSheet?.invoke() != null || super.handleBackPress()

    /** The screen with the presenter's state, and its reaction sheets; a change of that state recomposes it. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1166311426, { recomposer: Composer, _: Int -> View(modifier, recomposer, changed or 1) }) {
            val state = presenter.present(composer, 0)
            // Reassigned on every composition, so it always follows the targets of the latest
            // state.
            closeSheet = when {
                // The custom reaction sheet is checked first: if both targets are set, one back
                // press dismisses it and the next clears the summary.
                state.customReactionState.target != null -> { { state.customReactionState.eventSink(CustomReactionEvent.DismissCustomReactionSheet) } }
                state.reactionSummaryState.target != null -> { { state.reactionSummaryState.eventSink(ReactionSummaryEvent.Clear) } }
                else -> null
            }
            // first() throws if the parent passed no Inputs; MessagesFlowNode always passes one.
            val inputs = plugins.filterIsInstance<Inputs>().first()
            MessagesView(state, inputs.mentionSpanUpdater, inputs.navigate, modifier, composer, 0, inputs.openRoomDetails, dependencies.filterIsInstance<TimelineItemPresenterFactories>().first())
            val renderer = dependencies.filterIsInstance<DefaultEmojiPickerRenderer>().first()
            // A picked emoji goes to the presenter as a ToggleReaction with its unicode text and
            // the event id, which toggles it in the live timeline.
            CustomReactionBottomSheet(state.customReactionState, state.sessionId.value, renderer, { id, emoji -> state.eventSink(MessagesEvent.ToggleReaction(emoji.unicode, id)) }, composer)
            ReactionSummaryView(state.reactionSummaryState, composer)
        }

    /** Metro factory of the node's dependencies; its node factory reads them by name. */
    class MetroFactory(
        @JvmField val context: Provider<*>,
        @JvmField val sessionCoroutineScope: Provider<*>,
        @JvmField val room: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val messageComposerPresenterFactory: Provider<*>,
        @JvmField val timelinePresenterFactory: Provider<*>,
        @JvmField val presenterFactory: Provider<*>,
        @JvmField val actionListPresenterFactory: Provider<*>,
        @JvmField val timelineItemPresenterFactories: Provider<*>,
        @JvmField val mediaPlayer: Provider<*>,
        @JvmField val permalinkParser: Provider<*>,
        @JvmField val knockRequestsBannerRenderer: Provider<*>,
        @JvmField val roomMemberModerationRenderer: Provider<*>,
        @JvmField val eventContentValidationCache: Provider<*>,
        @JvmField val emojiPickerRenderer: Provider<*>,
        @JvmField val dispatchers: Provider<*>,
    ) : NodeMetroFactory()
}
