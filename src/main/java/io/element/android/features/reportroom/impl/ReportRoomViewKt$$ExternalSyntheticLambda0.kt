package io.element.android.features.reportroom.impl

import androidx.compose.runtime.Composer
import org.jsoup.nodes.NodeUtils

/** A top bar's navigation icon: the back button that runs [onBackClick]. */
class `ReportRoomViewKt$$ExternalSyntheticLambda0`(val classId: Int, val onBackClick: Function0<Unit>) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) =
        NodeUtils.BackButton(onBackClick, null, null, null, true, composer as Composer, 0, 30)
}
