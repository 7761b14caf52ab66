package io.element.android.libraries.designsystem.atomic.molecules

/** How strongly an alert above the composer speaks. */
enum class ComposerAlertLevel { Default, Info, Critical }
