package io.element.android.libraries.designsystem.components.visuallist

import androidx.compose.ui.graphics.vector.ImageVector

/** An item of a visual list: its text and its icon, as a vector or as a composable. */
class VisualListItemData(val text: String, val iconVector: ImageVector? = null, val iconComposable: Function2<*, *, *>? = null)
