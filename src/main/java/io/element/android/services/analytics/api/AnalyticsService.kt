package io.element.android.services.analytics.api

class AnalyticsService(vararg val dependencies: Any?)
