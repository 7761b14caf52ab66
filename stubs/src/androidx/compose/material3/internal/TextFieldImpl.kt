// Stand-in for material3's text field internals (lowered form): the decoration box emits one TextField node and composes its slots in place.
package androidx.compose.material3.internal

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionInstance
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SliderDelegate
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.compose.ui.window.PopupPositionProvider
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.text.TextStyle

/** Reads a label animation progress. */
class `TextFieldImplKt$sam$androidx_compose_material3_internal_FloatProducer$0`(private val producer: () -> Float) {
    fun invoke(): Float = producer()
}


private typealias Content = Function2<GapComposer, Int, Unit>

@Suppress("UNCHECKED_CAST")
object Icons {
    object Filled {
        /** The tooltip's popup: a TooltipPopup node around the tooltip. */
        fun TooltipPopup(
            positionProvider: PopupPositionProvider, state: TooltipStateImpl, scope: CoroutineScope, focusable: Boolean,
            transition: MutableState<Boolean>, content: ComposableLambdaImpl, composer: Composer, changed: Int,
        ) = restartable(composer, 1155281932, SliderDelegate(positionProvider, state, scope, focusable, transition, content, changed)) {
            emitNode(composer, "TooltipPopup") { content.invoke(composer, 0) }
        }

        /** Gives [content] the content color [color]. */
        fun Decoration_Iv8Zu3U(color: Long, content: Content, composer: Composer, changed: Int) =
            CompositionLocalProvider(arrayOf(LocalContentColor provides Color(color)), content, composer, 0)

        /** Gives [content] the content color [color] and the text style [style]. */
        fun Decoration_3J_VO9M(color: Long, style: TextStyle, content: Content, composer: Composer, changed: Int) =
            ProvideContentColorTextStyle_3J_VO9M(color, style, content, composer, changed)

        fun ProvideContentColorTextStyle_3J_VO9M(color: Long, style: TextStyle, content: Content, composer: Composer, changed: Int) =
            CompositionLocalProvider(
                arrayOf(LocalContentColor provides Color(color), LocalTextStyle provides style), content, composer, 0)

        /** The label, in the label style and color. */
        fun DecoratedLabel(
            state: State<*>, colors: TextFieldColors, enabled: Boolean, focused: Boolean, isError: Boolean, hasText: Boolean,
            transition: TransitionInstance, textStyle: TextStyle, labelTextStyle: TextStyle,
            label: Function3<Any?, GapComposer, Int, Unit>, composer: Composer, changed: Int,
        ) = ProvideContentColorTextStyle_3J_VO9M(colors.labelColor.value, labelTextStyle,
            { c, _ -> label(RowScopeInstance.INSTANCE, c, 0) }, composer, 0)

        /** The slots in their places inside the field: container, leading, label, text, placeholder, prefix, suffix, trailing, supporting. */
        fun InsideTextFieldLayout(
            textField: Content, placeholder: Content, label: Function3<Any?, GapComposer, Int, Unit>, leading: Content,
            trailing: Content, prefix: Content, suffix: Content, singleLine: Boolean,
            labelPosition: TextFieldLabelPosition.Inside,
            labelProgress: `TextFieldImplKt$sam$androidx_compose_material3_internal_FloatProducer$0`,
            placeholderAlpha: `TextFieldImplKt$sam$androidx_compose_material3_internal_FloatProducer$0`,
            prefixSuffixAlpha: `TextFieldImplKt$sam$androidx_compose_material3_internal_FloatProducer$0`,
            container: ComposableLambdaImpl, supporting: Content, padding: PaddingValues,
            composer: Composer, changed: Int, changed1: Int,
        ) {
            // Composes the slots one after another, with no measuring or placing, and ignores
            // singleLine, labelPosition, padding and the three progress producers, unlike
            // material3, which measures each slot and places it inside the field.
            val c = composer as GapComposer
            container.invoke(c, 0)
            leading(c, 0)
            label(null, c, 0)
            for (slot in listOf(textField, placeholder, prefix, suffix, trailing, supporting)) slot(c, 0)
        }

        /**
         * The decoration box: one TextField node showing [text], with the label, icons, supporting text and (while
         * there is no text) placeholder composed in place, each in its content color and text style; TextFieldImplLambda6 composes it again.
         */
        fun CommonDecorationBox(
            text: CharSequence, innerTextField: Function2<Composer, Int, Unit>, labelPosition: TextFieldLabelPosition.Inside,
            label: Function3<RowScope, Composer, Int, Unit>, placeholder: Function2<Composer, Int, Unit>,
            leadingIcon: Function2<Composer, Int, Unit>, trailingIcon: Function2<Composer, Int, Unit>,
            supportingText: Function2<Composer, Int, Unit>, enabled: Boolean, isError: Boolean, singleLine: Boolean,
            interactionSource: MutableInteractionSourceImpl, contentPadding: PaddingValues, colors: TextFieldColors,
            container: Function2<Composer, Int, Unit>, composer: GapComposer, changed: Int, changed1: Int,
        ) = restartable(
            composer, -1430932738,
            TextFieldImplLambda6(text, innerTextField, labelPosition, label, placeholder, leadingIcon, trailingIcon,
                supportingText, enabled, isError, singleLine, interactionSource, contentPadding, colors, container,
                changed, changed1),
        ) {
            val color = colors.labelColor.value
            // Passes focused as a fixed false and never reads interactionSource, unlike material3,
            // which tracks focus from the interaction source and changes the label's placement and
            // color with it.
            val decoratedLabel = `TextFieldImplKt$$ExternalSyntheticLambda2`(
                Transition.TransitionAnimationState(1f), colors, enabled, false, isError, text.isNotEmpty(),
                TransitionInstance(), TextStyle.Default, TextStyle.Default,
                { _, c, i -> label(RowScopeInstance.INSTANCE, c, i) })
            emitNode(composer, "TextField", text.toString(), enabled) {
                InsideTextFieldLayout(
                    innerTextField as Content,
                    if (text.isEmpty()) `TextFieldImplKt$$ExternalSyntheticLambda10`(color, placeholder as Content, 3, 0) else { _, _ -> },
                    { _, c, i -> decoratedLabel(c, i) },
                    `TextFieldImplKt$$ExternalSyntheticLambda10`(color, leadingIcon as Content, 0, 0),
                    `TextFieldImplKt$$ExternalSyntheticLambda10`(color, trailingIcon as Content, 1, 0),
                    { _, _ -> }, { _, _ -> },
                    singleLine, labelPosition, NoProgress, NoProgress, NoProgress,
                    composableLambdaInstance(0, false, container),
                    `TextFieldImplKt$$ExternalSyntheticLambda18`(colors.textColor.value, TextStyle.Default,
                        supportingText as Content, 0, 1),
                    contentPadding, composer, 0, 0,
                )
            }
        }

        /**
         * A constant 1f for the label progress and for the placeholder and prefix/suffix alpha,
         * unlike material3, which animates these values as focus and text change.
         */
        private val NoProgress = `TextFieldImplKt$sam$androidx_compose_material3_internal_FloatProducer$0` { 1f }
    }
}
