// Stand-in for the merged lambda under this name: class id 7 runs the captured action (a text field's enter-key callback).
package okhttp3

class `Handshake$$ExternalSyntheticLambda0`(private val classId: Int, private val action: () -> Any?) : () -> Unit {
    override fun invoke() {
        action()
    }
}
