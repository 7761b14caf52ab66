package io.element.android.features.call.impl

import android.content.Context
import android.content.Intent
import io.element.android.features.call.api.CallData
import io.element.android.features.call.impl.ui.ElementCallActivity

class DefaultElementCallEntryPoint(vararg val dependencies: Any?) {
    /** Opens the call screen for [callData]; the app context is the first dependency. */
    fun startCall(callData: CallData) {
        val context = dependencies[0] as Context
        context.startActivity(
            Intent(context, ElementCallActivity::class.java).putExtra("callData", callData).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
