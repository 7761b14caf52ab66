package io.element.android.services.analytics.api

/** Where the app reports analytics events. */
interface AnalyticsService
