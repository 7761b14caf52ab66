/*
 * Keeps the dependencies it is constructed with, in order, as an array.
 */
package io.element.android.features.userprofile.impl

class DefaultUserProfileEntryPoint(vararg val dependencies: Any?)
