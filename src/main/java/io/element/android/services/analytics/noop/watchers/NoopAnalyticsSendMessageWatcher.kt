/*
 * Keeps the dependencies it is built with and has no behaviour.
 */
package io.element.android.services.analytics.noop.watchers

class NoopAnalyticsSendMessageWatcher(vararg val dependencies: Any?)
