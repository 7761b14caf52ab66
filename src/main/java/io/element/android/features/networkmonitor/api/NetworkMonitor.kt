/*
 * Declares a marker type with no members, which DefaultNetworkMonitor implements.
 */
package io.element.android.features.networkmonitor.api

interface NetworkMonitor
