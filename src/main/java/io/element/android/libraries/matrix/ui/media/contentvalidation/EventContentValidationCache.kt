/*
 * An interface with no members, usable only as a type.
 */
package io.element.android.libraries.matrix.ui.media.contentvalidation

interface EventContentValidationCache
