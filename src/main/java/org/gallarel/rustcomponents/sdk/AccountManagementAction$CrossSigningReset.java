/*
 * A data-free variant, encoded as tag 6; the private constructor keeps INSTANCE the single shared
 * value.
 */
package org.gallarel.rustcomponents.sdk;

public final class AccountManagementAction$CrossSigningReset extends AccountManagementAction {
    public static final AccountManagementAction$CrossSigningReset INSTANCE = new AccountManagementAction$CrossSigningReset();

    private AccountManagementAction$CrossSigningReset() {
    }
}
