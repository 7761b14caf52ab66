package io.element.android.x.di

import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.matrix.api.timeline.TimelineProvider
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsSendMessageWatcher

/** The graph of one joined room: its node factories and its timeline providers; the room's flow nodes get it among their plugins. */
interface RoomGraph : NodeFactoriesBindings, Plugin {
    fun getAnalyticsSendMessageWatcher(): NoopAnalyticsSendMessageWatcher

    fun getPinnedEventsTimelineProvider(): DefaultPinnedEventsTimelineProvider

    fun getTimelineProvider(): TimelineProvider
}
