/*
 * Keeps the dependencies it is constructed with, in order, as an array.
 */
package io.element.android.features.startchat.impl

class DefaultStartChatEntryPoint(vararg val dependencies: Any?)
