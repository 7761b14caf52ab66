package io.element.android.libraries.designsystem.theme.components

import androidx.compose.ui.graphics.vector.ImageVector

/** The icon a button shows. */
sealed interface IconSource {
    data class Vector(val vector: ImageVector) : IconSource
}
