/*
 * Holds the dependencies it is built with; it declares nothing else.
 */
package io.element.android.features.cachecleaner.impl

class DefaultCacheCleaner(vararg val dependencies: Any?)
