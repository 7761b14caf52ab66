package io.element.android.features.messages.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.di.NodeMetroFactory

class MessagesNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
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
