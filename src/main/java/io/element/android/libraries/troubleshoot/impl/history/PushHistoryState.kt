package io.element.android.libraries.troubleshoot.impl.history

import io.element.android.libraries.push.impl.db.PushHistory
import kotlinx.collections.immutable.ImmutableList

/** The push history screen: the pushes received, newest first. */
class PushHistoryState(val pushHistoryItems: ImmutableList<PushHistory>)
