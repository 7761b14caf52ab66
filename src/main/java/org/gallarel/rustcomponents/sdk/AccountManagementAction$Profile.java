/*
 * A data-free variant, encoded as tag 1 and reached only through the shared INSTANCE.
 */
package org.gallarel.rustcomponents.sdk;

public final class AccountManagementAction$Profile extends AccountManagementAction {
    public static final AccountManagementAction$Profile INSTANCE = new AccountManagementAction$Profile();

    private AccountManagementAction$Profile() {
    }
}
