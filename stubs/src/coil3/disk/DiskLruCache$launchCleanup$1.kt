// Stand-in for the optimizer's merged effect body under this name: id 26 runs its action once when the effect starts (a list's "load more" when its indicator shows).
package coil3.disk

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class `DiskLruCache$launchCleanup$1`(val action: Function0<Unit>, val completion: Continuation<*>?, val classId: Int) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = action()
}
