package io.element.android.services.analytics.noop

class NoopAnalyticsService(vararg val dependencies: Any?)
