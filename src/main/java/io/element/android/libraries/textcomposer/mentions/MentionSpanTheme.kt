/*
 * Holds the dependencies it is built with, with no members.
 */
package io.element.android.libraries.textcomposer.mentions

class MentionSpanTheme(vararg val dependencies: Any?)
