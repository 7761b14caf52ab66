package io.element.android.features.securebackup.impl.setup.views

class RecoveryKeyViewState(vararg val dependencies: Any?)
