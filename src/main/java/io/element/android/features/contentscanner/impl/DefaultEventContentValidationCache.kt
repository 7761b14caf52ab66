/*
 * Implements EventContentValidationCache, adding nothing but the dependencies it is built with.
 */
package io.element.android.features.contentscanner.impl

import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache

class DefaultEventContentValidationCache(vararg val dependencies: Any?) : EventContentValidationCache
