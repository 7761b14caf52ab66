/*
 * Holds the dependencies it is built with; it declares nothing else.
 */
package io.element.android.features.analytics.impl

class AnalyticsOptInPresenter(vararg val dependencies: Any?)
