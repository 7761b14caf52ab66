package io.element.android.features.poll.impl.history

class PollHistoryPresenter(vararg val dependencies: Any?)
