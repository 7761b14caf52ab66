package io.element.android.services.appnavstate.impl

class DefaultAppNavigationStateService(vararg val dependencies: Any?)
