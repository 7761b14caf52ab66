package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.invokeComposable
import androidx.compose.ui.node.restartable

// The design system's top app bar and icon button (lowered form).

enum class ButtonSize { Small, Medium, Large }

enum class IconColorButtonStyle { Primary, Secondary }

private val NoNavigationIcon: (Composer, Int) -> Unit = { _, _ -> }
private val NoActions: (Any?, Composer, Int) -> Unit = { _, _, _ -> }

/** A TopAppBar node with its title, then the navigation icon and the actions; it restarts with the same arguments. */
fun TopAppBar(
    title: String, modifier: Modifier?, navigationIcon: Function2<*, *, *>?, actions: Function3<*, *, *, *>?,
    windowInsets: WindowInsets?, colors: TopAppBarColors?, composer: Composer, changed: Int, defaults: Int,
) = restartable(
    composer, -1484932212,
    TopAppBarKtLambda1(title, modifier ?: Modifier, navigationIcon ?: NoNavigationIcon, actions ?: NoActions,
        windowInsets ?: WindowInsets(), colors ?: TopAppBarColors(), changed, defaults),
) {
    emitNode(composer, "TopAppBar", title, modifier = modifier ?: Modifier) { barContent(navigationIcon, actions, composer) }
}

/** A TopAppBar node with its title composable, then the navigation icon and the actions; it restarts with the same arguments. */
fun TopAppBar(
    title: Function2<*, *, *>, modifier: Modifier?, navigationIcon: Function2<*, *, *>?, actions: Function3<*, *, *, *>?,
    windowInsets: WindowInsets?, colors: TopAppBarColors?, composer: Composer, changed: Int, defaults: Int,
) = restartable(
    composer, 1307409402,
    TopAppBarKtLambda1(title, modifier ?: Modifier, navigationIcon ?: NoNavigationIcon, actions ?: NoActions,
        windowInsets ?: WindowInsets(), colors ?: TopAppBarColors(), changed, defaults),
) {
    emitNode(composer, "TopAppBar", modifier = modifier ?: Modifier) {
        invokeComposable(title, composer)
        barContent(navigationIcon, actions, composer)
    }
}

@Suppress("UNCHECKED_CAST")
private fun barContent(navigationIcon: Function2<*, *, *>?, actions: Function3<*, *, *, *>?, composer: Composer) {
    invokeComposable(navigationIcon, composer)
    (actions as Function3<Any?, Composer, Int, Any?>?)?.invoke(RowScopeInstance.INSTANCE, composer, 0)
}

/** A clickable IconButton node named by [contentDescription], around the icon; it restarts with the same arguments. */
fun IconColorButton(
    onClick: Function0<*>, imageVector: ImageVector, contentDescription: String, modifier: Modifier?,
    buttonSize: ButtonSize?, style: IconColorButtonStyle?, composer: Composer, changed: Int, defaults: Int,
) = restartable(
    composer, -566227183,
    TopAppBarKtLambda1(onClick, imageVector, contentDescription, modifier ?: Modifier, buttonSize ?: ButtonSize.Medium,
        style ?: IconColorButtonStyle.Primary, changed, defaults),
) {
    emitNode(composer, "IconButton", contentDescription, onClick = { onClick.invoke(); Unit }, modifier = modifier ?: Modifier) {
        emitNode(composer, "Icon", imageVector.name)
    }
}
