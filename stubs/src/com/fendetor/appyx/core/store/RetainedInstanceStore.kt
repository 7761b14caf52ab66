// Stand-in for the node framework's retained instance store: instances kept per store key across re-creation, cleared by key.
package com.fendetor.appyx.core.store

interface RetainedInstanceStore {
    fun clearStore(key: String)
}
