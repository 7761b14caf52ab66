package io.element.android.libraries.matrix.api.room

/** A room of the session, whatever the user's membership; a joined room is one. */
interface BaseRoom
