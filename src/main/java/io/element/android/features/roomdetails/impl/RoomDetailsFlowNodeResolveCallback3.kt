package io.element.android.features.roomdetails.impl

import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.api.core.UserId

/** The callback that the room details flow hands to the member details node; [outer] is the flow. */
class RoomDetailsFlowNodeResolveCallback3(@JvmField val outer: RoomDetailsFlowNode) : Plugin {
    /** Opens the verification of [userId] on top of the flow. */
    fun startVerifyUserFlow(userId: UserId) {
        BundleCompat.push(outer.backstack, RoomDetailsFlowNode.NavTarget.VerifyUser(userId))
    }
}
