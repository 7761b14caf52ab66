package io.element.android.libraries.push.impl.test

import dev.chrisbanes.haze.Pool
import io.element.android.features.migration.impl.migrations.AppMigration01
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** Holds the one dependency it is built with, or the value the graph sets on it. */
class DefaultTestPush(@JvmField var pushGatewayNotifyRequest: Any? = null) {
    /**
     * Sends the test push to the device of [pushKey], the pusher of [appId], through the push gateway at [url]: as the test push,
     * through its notify request (another of this class); as the notify request, through the push gateway API factory it holds.
     */
    fun execute(url: String, appId: String, pushKey: String) {
        when (val request = pushGatewayNotifyRequest) {
            is DefaultTestPush -> request.execute(url, appId, pushKey)
            else -> (request as DefaultPushGatewayApiFactory).notify(url, appId, pushKey, TEST_EVENT_ID)
        }
    }

    companion object {
        /** The event id of the test push, which the push handler hands to the diagnostic push handler. */
        const val TEST_EVENT_ID = "\$diagnostic_test_push"
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            2 -> Pool(2, dependencies().single())
            3 -> LeaveSpacePresenter(*dependencies())
            7 -> AppMigration01(*dependencies())
            8 -> AnalyticsSettingsPresenter(*dependencies())
            12 -> DefaultPushGatewayApiFactory(*dependencies())
            14 -> AndroidStringProvider(*dependencies())
            // Contributes its one dependency to a multibound set, as a collection of one.
            9 -> setOf(dependencies().single())
            13 -> DefaultPushClientSecret(*dependencies())
            else -> DefaultTestPush(dependencies().singleOrNull())
        }
    }
}
