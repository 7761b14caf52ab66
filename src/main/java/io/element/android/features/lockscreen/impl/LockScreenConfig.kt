package io.element.android.features.lockscreen.impl

import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer

/** The config its binding container provides, read under this name by the factories. */
typealias LockScreenConfig = LockScreenConfigBindingContainer.LockScreenConfig
