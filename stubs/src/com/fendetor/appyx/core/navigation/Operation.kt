// Stand-in for the node framework's navigation operation: applied to a list of elements, it gives the new list (null when it does nothing).
package com.fendetor.appyx.core.navigation

import android.os.Parcelable

interface Operation : Parcelable, Function1<Any?, Any?> {
    fun isApplicable(elements: List<*>): Boolean
}
