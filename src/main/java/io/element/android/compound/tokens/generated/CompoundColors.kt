package io.element.android.compound.tokens.generated

import io.element.android.compound.theme.SemanticColors

/** The light theme's colours. */
val compoundColorsLight = SemanticColors.Light
