/*
 * A variant carrying a device id, encoded as tag 3 and then the id as a length-prefixed UTF-8
 * string. Equal ids, null included, give equal instances and equal hashes.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.Objects;

public final class AccountManagementAction$DeviceView extends AccountManagementAction {
    private final String deviceId;

    public AccountManagementAction$DeviceView(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AccountManagementAction$DeviceView && Objects.equals(deviceId, ((AccountManagementAction$DeviceView) other).deviceId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(deviceId);
    }
}
