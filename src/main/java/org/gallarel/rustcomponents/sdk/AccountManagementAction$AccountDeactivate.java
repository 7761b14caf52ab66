/*
 * A variant without data, written as tag 5; the private constructor leaves INSTANCE as its only
 * value.
 */
package org.gallarel.rustcomponents.sdk;

public final class AccountManagementAction$AccountDeactivate extends AccountManagementAction {
    public static final AccountManagementAction$AccountDeactivate INSTANCE = new AccountManagementAction$AccountDeactivate();

    private AccountManagementAction$AccountDeactivate() {
    }
}
