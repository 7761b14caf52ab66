/*
 * Draws checkbox and switch preference rows through one shared helper, and the two differ only in
 * the node kind and the group key they pass. Each row emits one node carrying its title, enabled
 * flag, click action, modifier and checked state.
 */
package io.element.android.libraries.designsystem.components.preferences

import androidx.compose.material3.TooltipKtExternalSyntheticLambda4
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable

// Preference rows (lowered form): a checkbox or switch node with the title; a click reports the opposite value.

fun PreferenceCheckbox(
    title: String, checked: Boolean, onCheckedChange: Function1<*, *>, modifier: Modifier, subtitle: String?,
    enabled: Boolean, icon: ImageVector?, composer: Composer, changed: Int, defaults: Int,
) = preferenceToggle("Checkbox", 1, title, checked, onCheckedChange, modifier, subtitle, enabled, icon, composer, changed, defaults)

fun PreferenceSwitch(
    title: String, checked: Boolean, onCheckedChange: Function1<*, *>, modifier: Modifier, subtitle: String?,
    enabled: Boolean, icon: ImageVector?, composer: Composer, changed: Int, defaults: Int,
) = preferenceToggle("Switch", 2, title, checked, onCheckedChange, modifier, subtitle, enabled, icon, composer, changed, defaults)

/**
 * classId also serves as the restartable group key, 1 for a checkbox and 2 for a switch. A missing
 * subtitle becomes an empty string and a missing icon becomes an ImageVector named after the kind.
 */
@Suppress("UNCHECKED_CAST")
private fun preferenceToggle(
    kind: String, classId: Int, title: String, checked: Boolean, onCheckedChange: Function1<*, *>, modifier: Modifier,
    subtitle: String?, enabled: Boolean, icon: ImageVector?, composer: Composer, changed: Int, defaults: Int,
) = restartable(
    composer, classId,
    TooltipKtExternalSyntheticLambda4(title, checked, onCheckedChange, modifier, subtitle ?: "", enabled,
        icon ?: ImageVector(kind), changed, defaults, classId),
) {
    // The callback gets !checked, so a checked row reports false, and whatever it returns is
    // dropped.
    val onClick = { (onCheckedChange as (Boolean) -> Any?).invoke(!checked); Unit }
    // A disabled row gets no click action at all, so it can't be toggled.
    emitNode(composer, kind, title, enabled, onClick.takeIf { enabled }, modifier, checked)
}
