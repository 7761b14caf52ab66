// Stand-in for the optimizer's merged placement lambda under this name: it places its measured child (the stand-in tree has no placement pass, so placing does nothing).
package androidx.compose.material3

import androidx.compose.ui.layout.Placeable

class `BadgeKt$$ExternalSyntheticLambda5`(val placeable: Placeable, val classId: Int) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {}
}
