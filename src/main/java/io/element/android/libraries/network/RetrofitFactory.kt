/*
 * Builds one of several bindings from a single factory class: classId picks the type, and the
 * result of dependencies() is spread into its constructor. Any id not listed builds a
 * RetrofitFactory, so the class serves both as a binding and as the factory for unrelated types.
 */
package io.element.android.libraries.network

import io.element.android.features.announcement.impl.DefaultAnnouncementService
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.invite.impl.acceptdecline.AcceptDeclineInvitePresenter
import io.element.android.features.messages.impl.timeline.components.customreaction.CustomReactionPresenter
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.usersearch.impl.MatrixUserRepository
import okhttp3.OkHttpClient

class RetrofitFactory(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        /**
         * Ids missing here, such as 3, 5 or 6, fall to the else branch and build RetrofitFactory;
         * id 15 builds an OkHttpClient.
         */
        override fun invoke(): Any? = when (classId) {
            1 -> DefaultAnnouncementService(*dependencies())
            2 -> DefaultEnterpriseService(*dependencies())
            4 -> AcceptDeclineInvitePresenter(*dependencies())
            7 -> CustomReactionPresenter(*dependencies())
            8 -> MigrationPresenter(*dependencies())
            9 -> ReportRoomPresenter(*dependencies())
            14 -> DefaultImageLoaderHolder(*dependencies())
            15 -> OkHttpClient(*dependencies())
            17 -> MatrixUserRepository(*dependencies())
            else -> RetrofitFactory(*dependencies())
        }
    }
}
