// Stand-in for Compose UI's Alignment: named values.
package androidx.compose.ui

class Alignment private constructor(val name: String) {
    override fun toString() = name

    companion object {
        val TopStart = Alignment("TopStart")
        val CenterHorizontally = Alignment("CenterHorizontally")
    }
}
