// Stand-in for the back stack's back-press handler: its navigation model (workSpec) is popped on a back press while Pop applies.
package com.fendetor.appyx.navmodel.backstack.backpresshandler

import androidx.work.`WorkRequest$Builder`
import androidx.work.`Worker$$ExternalSyntheticLambda0`
import com.fendetor.appyx.core.navigation.BaseNavModel
import com.fendetor.appyx.navmodel.backstack.operation.Pop
import kotlinx.coroutines.flow.Flow

class PopBackPressHandler(val classId: Int) : `WorkRequest$Builder`() {
    /** The merged work lambda's default body builds this flow (any id it doesn't match). */
    override fun getCanHandleBackPressFlow(): Flow<*> = `Worker$$ExternalSyntheticLambda0`(-1, this).invoke() as Flow<*>

    /** Pops the navigation model it was handed (its workSpec); false when Pop doesn't apply. */
    fun onBackPressed(): Boolean = (workSpec as BaseNavModel).accept(Pop())
}
