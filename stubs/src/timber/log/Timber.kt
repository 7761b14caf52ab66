// Stand-in for the Timber logger: each message goes to Android's log, under the tag given for that call (else "Timber").
package timber.log

import android.util.Log

class Timber private constructor() {
    open class Tree {
        private val explicitTag = ThreadLocal<String>()

        /** Sets the tag of the next message logged on this thread. */
        fun tag(tag: String): Tree {
            explicitTag.set(tag)
            return this
        }

        fun d(message: String) = log(Log.DEBUG, message)

        fun w(message: String) = log(Log.WARN, message)

        fun e(message: String) = log(Log.ERROR, message)

        private fun log(priority: Int, message: String) {
            val tag = explicitTag.get() ?: "Timber"
            explicitTag.remove()
            Log.println(priority, tag, message)
        }
    }

    companion object Forest : Tree()
}
