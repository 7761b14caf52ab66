package io.element.android.services.toolbox.api.systemclock

class SystemClock(vararg val dependencies: Any?)
