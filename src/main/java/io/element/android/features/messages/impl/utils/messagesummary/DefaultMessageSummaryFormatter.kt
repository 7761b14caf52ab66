/*
 * Keeps the dependencies passed at construction and declares nothing more.
 */
package io.element.android.features.messages.impl.utils.messagesummary

class DefaultMessageSummaryFormatter(vararg val dependencies: Any?)
