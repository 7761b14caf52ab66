/*
 * Events the developer settings screen can send to its state.
 */
package io.element.android.features.preferences.impl.developer

import androidx.compose.ui.graphics.Color

sealed interface DeveloperSettingsEvent {
    data class ChangeBrandColor(val color: Color) : DeveloperSettingsEvent
}
