package io.element.android.features.preferences.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode

/** The preferences root screen's developer entry (lowered form): one clickable node, "Developer settings". */
object PreferencesRootViewKt {
    @JvmStatic
    fun DeveloperPreferencesView(onClick: Function0<Unit>, composer: Composer, changed: Int) =
        emitNode(composer, "DeveloperPreferencesView", "Developer settings", onClick = onClick)
}
