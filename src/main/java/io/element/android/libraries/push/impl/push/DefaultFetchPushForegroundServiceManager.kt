/*
 * Stores its constructor arguments, in order, as dependencies and has no members beyond them.
 */
package io.element.android.libraries.push.impl.push

class DefaultFetchPushForegroundServiceManager(vararg val dependencies: Any?)
