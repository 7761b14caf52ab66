package io.element.android.libraries.matrix.api

/** Gives the Matrix client of a signed-in session. */
interface MatrixClientProvider
