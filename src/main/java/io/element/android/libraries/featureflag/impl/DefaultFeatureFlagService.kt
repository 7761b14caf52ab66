/*
 * Keeps the feature flag service's constructor arguments as dependencies, in order.
 */
package io.element.android.libraries.featureflag.impl

class DefaultFeatureFlagService(vararg val dependencies: Any?)
