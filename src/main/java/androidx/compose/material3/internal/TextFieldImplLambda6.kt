/*
 * Stores every argument of one decoration-box call so the call can be made again. The composer can
 * then rerun it as a recompose scope without the caller being present.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.GapComposer

import kotlin.Unit

/**
 * Captured at construction and never changed: each decoration-box argument, plus the two
 * changed-flag words from the first call.
 */
class TextFieldImplLambda6(
    private val text: CharSequence,
    private val innerTextField: Function2<Composer, Int, Unit>,
    private val labelPosition: TextFieldLabelPosition.Inside,
    private val leadingIcon: Function3<RowScope, Composer, Int, Unit>,
    private val trailingIcon: Function2<Composer, Int, Unit>,
    private val prefix: Function2<Composer, Int, Unit>,
    private val suffix: Function2<Composer, Int, Unit>,
    private val supportingText: Function2<Composer, Int, Unit>,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val singleLine: Boolean,
    private val interactionSource: MutableInteractionSourceImpl,
    private val contentPadding: PaddingValues,
    private val colors: TextFieldColors,
    private val container: Function2<Composer, Int, Unit>,
    private val flags: Int,
    private val flags2: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, num: Int) {
        // Bit 0 is ORed into the first flags word before updateChangedFlags, which forces the body
        // to run rather than skip. The incoming num is not read.
        Icons.Filled.CommonDecorationBox(
            text,
            innerTextField,
            labelPosition,
            leadingIcon,
            trailingIcon,
            prefix,
            suffix,
            supportingText,
            enabled,
            isError,
            singleLine,
            interactionSource,
            contentPadding,
            colors,
            container,
            composer as GapComposer,
            updateChangedFlags(flags or 1),
            updateChangedFlags(flags2)
        )
    }
}
