package io.element.android.features.call.impl.ui

import androidx.compose.runtime.DisposableEffectResult

/** What the call screen's effect undoes when it leaves; 0: the screen's start, which holds nothing of the presenter to release. */
class `CallScreenPresenter$present$lambda$12$0$$inlined$onDispose$1`(val presenter: CallScreenPresenter, val classId: Int) :
    DisposableEffectResult {
    override fun dispose() {}
}
