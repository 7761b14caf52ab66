package io.element.android.features.space.impl.leave

import androidx.compose.runtime.Composer
import com.belsavo.util.JavaTools
import com.epochat.app.R
import io.element.android.libraries.designsystem.theme.components.TextKt

/** The leave-space screen's pieces (lowered form). */
object LeaveSpaceViewKt {
    /** The top bar's title. */
    @JvmField
    val `lambda$1501027117`: Function2<Any?, Any?, Unit> = { composer, _ ->
        val c = composer as Composer
        TextKt.Text_7emL0lc(JavaTools.stringResource(R.string.action_leave_space, c), null, 0L, null, null, 0, false, 0, 0, null, null, c, 0, 0, 4094)
    }
}
