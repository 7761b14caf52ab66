/*
 * A variant carrying a device id, written as tag 4 followed by the id as a length-prefixed UTF-8
 * string.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.Objects;

public final class AccountManagementAction$DeviceDelete extends AccountManagementAction {
    private final String deviceId;

    public AccountManagementAction$DeviceDelete(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean equals(Object other) {
        // Equality uses only deviceId, and Objects.equals lets two null ids match.
        return other instanceof AccountManagementAction$DeviceDelete && Objects.equals(deviceId, ((AccountManagementAction$DeviceDelete) other).deviceId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(deviceId);
    }
}
