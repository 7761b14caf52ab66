package io.element.android.libraries.designsystem.utils.snackbar

/** Hands snackbar messages to the screen that shows them. */
class SnackbarDispatcher
