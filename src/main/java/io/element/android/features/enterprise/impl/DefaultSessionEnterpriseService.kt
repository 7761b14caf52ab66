/*
 * Per-session enterprise service that only keeps its constructor dependencies.
 */
package io.element.android.features.enterprise.impl

class DefaultSessionEnterpriseService(vararg val dependencies: Any?)
