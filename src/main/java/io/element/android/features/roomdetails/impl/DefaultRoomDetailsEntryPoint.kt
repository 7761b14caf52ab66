/*
 * Only holds the dependencies it is built with, as a property.
 */
package io.element.android.features.roomdetails.impl

class DefaultRoomDetailsEntryPoint(vararg val dependencies: Any?)
