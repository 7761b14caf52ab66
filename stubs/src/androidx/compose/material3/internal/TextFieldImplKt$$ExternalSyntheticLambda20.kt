// Stand-in for an optimizer lambda placed under material3's name: a button column's content, its two buttons.
package androidx.compose.material3.internal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.work.ListenableFutureKt

class `TextFieldImplKt$$ExternalSyntheticLambda20`(val onFirstClick: Function0<Unit>, val onSecondClick: Function0<Unit>) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(column: Any?, composer: Any?, changed: Any?) =
        ListenableFutureKt.Buttons(column as ColumnScope, onFirstClick, onSecondClick, composer as Composer, 0)
}
