package io.element.android.features.networkmonitor.api

class NetworkMonitor(vararg val dependencies: Any?)
