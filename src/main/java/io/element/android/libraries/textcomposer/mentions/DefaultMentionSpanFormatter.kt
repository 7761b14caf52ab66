/*
 * Keeps the dependencies it is built with, and has no members.
 */
package io.element.android.libraries.textcomposer.mentions

class DefaultMentionSpanFormatter(vararg val dependencies: Any?)
