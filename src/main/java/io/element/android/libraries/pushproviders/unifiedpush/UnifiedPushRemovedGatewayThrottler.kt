/*
 * Holds its constructor dependencies only; the class declares no members.
 */
package io.element.android.libraries.pushproviders.unifiedpush

class UnifiedPushRemovedGatewayThrottler(vararg val dependencies: Any?)
