package io.element.android.libraries.workmanager.impl

class DefaultWorkManagerScheduler(vararg val dependencies: Any?)
