// Stand-in for material3's composable body lambda: runs the content it wraps (ids 9 and 10 are the text field decorations).
package androidx.compose.material3

import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
class `MenuKt$$ExternalSyntheticLambda6`(
    private val content: Function2<*, *, *>,
    private val classId: Int,
    private val unused: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
