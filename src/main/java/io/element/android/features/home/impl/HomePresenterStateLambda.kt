/*
 * Reads or bumps an int snapshot state by classId: 0 maps it to a HomeNavigationBarItem, and any
 * other value increments it and returns Unit.
 */
package io.element.android.features.home.impl

import androidx.compose.runtime.ParcelableSnapshotMutableIntState

class HomePresenterStateLambda(
    val classId: Int,
    val state: ParcelableSnapshotMutableIntState,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            // An index outside the known tabs falls back to the chats tab.
            0 -> HomeNavigationBarItem.entries.getOrElse(state.intValue) { HomeNavigationBarItem.Chats }
            1 -> {
                // Read then write, so 3 becomes 4.
                state.intValue = state.intValue + 1
                Unit
            }
            else -> {
                state.intValue = state.intValue + 1
                Unit
            }
        }
    }
}
