/*
 * Emits the design system's text and icon nodes. Each Text overload replaces null arguments with
 * defaults (Modifier, an empty persistent map, a no-op layout callback, TextStyle.Default) and
 * passes them with the change flags into TextKtLambda1 for restartable. It then emits one Text
 * node that carries only the plain text and the modifier. Icon names its node by the content
 * description, or by the vector's name when that is null. JvmName moves these functions into class
 * TextComposablesKt, because the default facade name TextKt would clash with the TextKt object in
 * this package.
 */
@file:JvmName("TextComposablesKt")

package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

// The design system's text and icon composables (lowered form): one Text or Icon node each.

private val NoTextLayout: (Any?) -> Unit = {}

/**
 * Only text.text reaches the node, so the spans and the inline content are dropped from it.
 */
fun Text_1r8A2zw(
    text: AnnotatedString, modifier: Modifier?, color: Long, textAlign: TextAlign?, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, inlineContent: ImmutableMap<*, *>?, onTextLayout: Function1<*, *>?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = restartable(
    composer, -1271478929,
    TextKtLambda1(text, modifier ?: Modifier, color, textAlign, overflow, softWrap, maxLines, minLines,
        inlineContent ?: persistentMapOf<Any, Any>(), onTextLayout ?: NoTextLayout, style ?: TextStyle.Default,
        changed, changed1, defaults),
) {
    emitNode(composer, "Text", text.text, modifier = modifier ?: Modifier)
}

/**
 * TextKt forwards to this overload; fontStyle goes only into the lambda.
 */
fun Text_7emL0lc(
    text: String, modifier: Modifier?, color: Long, fontStyle: FontStyle?, textAlign: TextAlign?, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = restartable(
    composer, -1893216318,
    TextKtLambda1(text, modifier ?: Modifier, color, fontStyle, textAlign, overflow, softWrap, maxLines, minLines,
        onTextLayout ?: NoTextLayout, style ?: TextStyle.Default, changed, changed1, defaults),
) {
    emitNode(composer, "Text", text, modifier = modifier ?: Modifier)
}

/** An icon node named after its vector. */
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
    emitNode(composer, "Icon", contentDescription ?: imageVector.name, modifier = modifier ?: Modifier)

