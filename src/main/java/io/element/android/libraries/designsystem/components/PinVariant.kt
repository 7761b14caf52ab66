package io.element.android.libraries.designsystem.components

/** How the pin on a location map is drawn. */
sealed interface PinVariant
