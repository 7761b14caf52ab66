// Stand-in for an optimizer lambda placed under material3's name: a click that runs the action it holds.
package androidx.compose.material3

class `ScrimKt$$ExternalSyntheticLambda3`(val classId: Int, val action: Function0<Unit>) : Function0<Unit> {
    override fun invoke() = action()
}
