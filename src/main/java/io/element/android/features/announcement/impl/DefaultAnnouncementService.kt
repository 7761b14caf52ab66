/*
 * Holds the dependencies it is built with; it declares nothing else.
 */
package io.element.android.features.announcement.impl

class DefaultAnnouncementService(vararg val dependencies: Any?)
