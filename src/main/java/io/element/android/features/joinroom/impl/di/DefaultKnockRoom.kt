package io.element.android.features.joinroom.impl.di

import io.element.android.features.reportroom.impl.ReportRoomPresenter

class DefaultKnockRoom(vararg val dependencies: Any?) {
    /** As the alias resolver's presenter factory: the presenter that resolves [roomAlias] through the client. */
    fun create(roomAlias: String) = ReportRoomPresenter(roomAlias, dependencies[0])
}
