// Stand-in for the back stack's back-press handler: a back press pops the back stack while Pop applies.
package com.fendetor.appyx.navmodel.backstack.backpresshandler

import androidx.work.`WorkRequest$Builder`
import com.fendetor.appyx.core.navigation.BaseNavModel
import com.fendetor.appyx.navmodel.backstack.operation.Pop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PopBackPressHandler(val classId: Int) : `WorkRequest$Builder`() {
    override fun getCanHandleBackPressFlow(): Flow<*> =
        (workSpec as BaseNavModel).state.map { Pop().isApplicable(it) }

    fun onBackPressed(navModel: BaseNavModel): Boolean {
        workSpec = navModel
        return navModel.accept(Pop())
    }
}
