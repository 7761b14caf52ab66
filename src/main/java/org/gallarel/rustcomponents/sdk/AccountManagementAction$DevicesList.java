/*
 * A data-free variant, encoded as tag 2; its private constructor leaves INSTANCE the only value.
 */
package org.gallarel.rustcomponents.sdk;

public final class AccountManagementAction$DevicesList extends AccountManagementAction {
    public static final AccountManagementAction$DevicesList INSTANCE = new AccountManagementAction$DevicesList();

    private AccountManagementAction$DevicesList() {
    }
}
