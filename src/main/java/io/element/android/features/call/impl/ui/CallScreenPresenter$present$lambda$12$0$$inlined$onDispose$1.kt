package io.element.android.features.call.impl.ui

import androidx.compose.runtime.DisposableEffectResult

/** What the call screen's effect undoes when it leaves; 0: the screen's start, whose call the user leaves. */
class `CallScreenPresenter$present$lambda$12$0$$inlined$onDispose$1`(val presenter: CallScreenPresenter, val classId: Int) :
    DisposableEffectResult {
    override fun dispose() = presenter.onDispose()
}
