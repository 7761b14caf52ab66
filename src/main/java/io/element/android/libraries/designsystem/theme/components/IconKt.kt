/*
 * Emits button, list item, icon and dropdown menu nodes for the design system. Most functions pass
 * their arguments straight to emitNode and fall back to the default Modifier when none is given.
 * TextButton and IconButton also wrap this in a restartable group keyed by a fixed number and
 * their captured arguments. Button and OutlinedButton share one private helper. Several of these
 * treat a set bit in defaults as enabled, so a caller that leaves enabled to its default still
 * gets a clickable node.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.invokeComposable
import androidx.compose.ui.node.restartable
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda14`
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda6`

/** The design system's buttons (lowered form). */
object IconKt {
    /** A clickable TextButton node with its text. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TextButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, size: ButtonSize?, destructive: Boolean,
        showProgress: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, -1829424431, `RoomSummaryRowKt$$ExternalSyntheticLambda6`(text, onClick, modifier ?: Modifier, enabled, size ?: ButtonSize.Medium, destructive, showProgress, changed, defaults)) {
        // The 8 bit of defaults marks enabled as left to its default, which counts as enabled:
        // enabled false with defaults 8 still gives an enabled node.
        emitNode(composer, "TextButton", text, enabled || (defaults and 8) != 0, onClick as () -> Unit, modifier ?: Modifier)
    }

    /** A clickable IconButton node around its content. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun IconButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSourceImpl?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, 1046291186, `RoomSummaryRowKt$$ExternalSyntheticLambda14`(onClick, modifier ?: Modifier, enabled, colors ?: IconButtonColors(), interactionSource ?: MutableInteractionSourceImpl(), content, changed, defaults)) {
        // Here the mask is 4, matching enabled's place as the third parameter, where TextButton's
        // fourth parameter uses 8.
        emitNode(composer, "IconButton", enabled = enabled || (defaults and 4) != 0, onClick = onClick as () -> Unit, modifier = modifier ?: Modifier) {
            // The content runs inside the node's children block, so the nodes it emits become
            // children of the IconButton.
            invokeComposable(content, composer)
        }
    }

    /** A clickable Button node with its text and icon. */
    @JvmStatic
    fun Button(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, size: ButtonSize?, destructive: Boolean,
        showProgress: Boolean, leadingIcon: IconSource?, composer: Composer, changed: Int, defaults: Int,
    ) = button("Button", text, onClick, modifier, enabled || (defaults and 8) != 0, leadingIcon, composer)

    /** A clickable OutlinedButton node with its text and icon. */
    @JvmStatic
    fun OutlinedButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, size: ButtonSize?, destructive: Boolean,
        showProgress: Boolean, leadingIcon: IconSource?, composer: Composer, changed: Int, defaults: Int,
    ) = button("OutlinedButton", text, onClick, modifier, enabled || (defaults and 8) != 0, leadingIcon, composer)

    /**
     * Shared by Button and OutlinedButton, which pass an enabled flag they have already resolved;
     * size, destructive and showProgress are not passed to it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun button(kind: String, text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, icon: IconSource?, composer: Composer) =
        emitNode(composer, kind, text, enabled, onClick as () -> Unit, modifier ?: Modifier) {
            // Only a vector icon adds a child Icon node, named after the vector; a null or any
            // other kind of IconSource gives a button with no icon.
            if (icon is IconSource.Vector) emitNode(composer, "Icon", icon.vector.name)
        }

    /** An InvisibleButton node: it keeps a button's place, unseen and not clickable. */
    @JvmStatic
    fun InvisibleButton(modifier: Modifier?, onClick: Function0<*>?, composer: Composer, changed: Int) =
        emitNode(composer, "InvisibleButton", enabled = false, modifier = modifier ?: Modifier)

    /** A ListItem node, clicked through [onClick], around its headline. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ListItem(
        modifier: Modifier?, supportingContent: Function2<*, *, *>?, leadingContent: Any?, trailingContent: Any?, style: Any?,
        enabled: Boolean, alwaysClickable: Boolean, onClick: Function0<*>?, headlineContent: Function2<*, *, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = emitNode(composer, "ListItem", enabled = enabled || (defaults and 32) != 0, onClick = onClick as (() -> Unit)?, modifier = modifier ?: Modifier) {
        // The headline comes first and the supporting content second, so the children keep that
        // order; leadingContent, trailingContent and style are not passed on.
        invokeComposable(headlineContent, composer)
        invokeComposable(supportingContent, composer)
    }

    /** An Icon node named by its description, else its vector. */
    @JvmStatic
    fun Icon_ww6aTOc_2(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int,
    ) = emitNode(composer, "Icon", contentDescription ?: imageVector.name, modifier = modifier ?: Modifier)

    /** While [expanded], a DropdownMenu node around its content (the stand-in has no outside click to dismiss it). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun DropdownMenu_CPRd7ms(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier?, offset: Long, scrollState: Any?, shadowElevation: Float,
        content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) {
        // The replace group wraps both branches, so toggling expanded swaps the menu in and out at
        // a stable place in the composition.
        composer.startReplaceGroup(-1010435040)
        // When the menu is collapsed nothing is emitted, and onDismissRequest is never called
        // here.
        if (expanded) {
            emitNode(composer, "DropdownMenu", modifier = modifier ?: Modifier) {
                // The content gets null as its scope argument.
                content.invoke(null, composer, 0)
            }
        }
        // This must pair with the start above on both paths, or the composer's group stack goes
        // out of step.
        composer.endReplaceGroup()
    }
}
