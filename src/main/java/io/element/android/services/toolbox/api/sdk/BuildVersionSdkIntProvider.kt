/*
 * Keeps the dependencies it is built with and defines nothing else.
 */
package io.element.android.services.toolbox.api.sdk

class BuildVersionSdkIntProvider(vararg val dependencies: Any?)
