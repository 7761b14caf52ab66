// Stand-in for the back stack's element states.
package com.fendetor.appyx.navmodel.backstack;

public enum BackStack$State {
    CREATED, ACTIVE, STASHED, DESTROYED
}
