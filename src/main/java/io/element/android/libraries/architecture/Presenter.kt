package io.element.android.libraries.architecture

/** Gives the state of a screen. */
interface Presenter<State>
