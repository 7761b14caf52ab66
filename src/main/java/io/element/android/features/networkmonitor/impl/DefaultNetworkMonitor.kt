/*
 * Implements NetworkMonitor, which has no members, and keeps its constructor dependencies as
 * given.
 */
package io.element.android.features.networkmonitor.impl

import io.element.android.features.networkmonitor.api.NetworkMonitor

class DefaultNetworkMonitor(vararg val dependencies: Any?) : NetworkMonitor
