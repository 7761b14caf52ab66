/*
 * Enterprise service that only keeps the dependencies it is constructed with.
 */
package io.element.android.features.enterprise.impl

class DefaultEnterpriseService(vararg val dependencies: Any?)
