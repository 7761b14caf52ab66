package io.element.android.features.networkmonitor.impl

class DefaultNetworkMonitor(vararg val dependencies: Any?)
