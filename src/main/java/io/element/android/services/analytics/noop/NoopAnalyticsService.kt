package io.element.android.services.analytics.noop

import io.element.android.services.analytics.api.AnalyticsService

/** The analytics service of this build: it reports nothing. */
class NoopAnalyticsService : AnalyticsService
