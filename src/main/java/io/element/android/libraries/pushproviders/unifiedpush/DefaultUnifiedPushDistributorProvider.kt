package io.element.android.libraries.pushproviders.unifiedpush

import android.content.Context
import android.content.Intent

/** The UnifiedPush distributors installed on the device, found through the context (the dependency). */
class DefaultUnifiedPushDistributorProvider(vararg val dependencies: Any?) {
    /** The packages of the installed apps that take UnifiedPush registrations. */
    fun getDistributors(): List<String> = (dependencies[0] as Context).let { context ->
        context.packageManager.queryBroadcastReceivers(Intent("org.unifiedpush.android.distributor.REGISTER"), 0)
            .map { it.activityInfo.packageName }.filter { it != context.packageName }.distinct()
    }
}
