// Stand-in for the back stack's back-press handler: its navigation model (workSpec) is popped on a back press while Pop applies.
package com.fendetor.appyx.navmodel.backstack.backpresshandler

import androidx.work.`WorkRequest$Builder`
import com.fendetor.appyx.core.navigation.BaseNavModel
import com.fendetor.appyx.navmodel.backstack.operation.Pop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PopBackPressHandler(val classId: Int) : `WorkRequest$Builder`() {
    override fun getCanHandleBackPressFlow(): Flow<*> =
        (workSpec as BaseNavModel).state.map { Pop().isApplicable(it) }

    /** Pops the navigation model it was handed (its workSpec); false when Pop doesn't apply. */
    fun onBackPressed(): Boolean = (workSpec as BaseNavModel).accept(Pop())
}
