/*
 * Holds only its dependencies; the parser's INSTANCE factory builds it with none.
 */
package io.element.android.libraries.matrix.impl.permalink

class DefaultPermalinkBuilder(vararg val dependencies: Any?)
