package io.element.android.features.roomdetails.impl.members

/** The part of the member list that shows. */
enum class SelectedSection { MEMBERS, BANNED }
