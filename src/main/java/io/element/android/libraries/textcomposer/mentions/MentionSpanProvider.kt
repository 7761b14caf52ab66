/*
 * Keeps the dependencies it is given, and declares no members.
 */
package io.element.android.libraries.textcomposer.mentions

class MentionSpanProvider(vararg val dependencies: Any?)
