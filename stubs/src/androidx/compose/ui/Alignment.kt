// Stand-in for Compose UI's Alignment: named values; the bias alignments are its subclasses, with their biases.
package androidx.compose.ui

open class Alignment(val name: String) {
    override fun toString() = name

    companion object {
        val TopStart = Alignment("TopStart")
        val Top = Alignment("Top")
        val Center = BiasAlignment("Center")
        val CenterStart = BiasAlignment("CenterStart", -1f)
        val CenterEnd = BiasAlignment("CenterEnd", 1f)
        val Start = `BiasAlignment$Horizontal`("Start")
        val CenterHorizontally = `BiasAlignment$Horizontal`("CenterHorizontally")
        val CenterVertically = Alignment("CenterVertically")
    }
}

/** An alignment by its biases: -1 at the start or top, 0 in the centre, 1 at the end or bottom. */
class BiasAlignment(name: String, val horizontalBias: Float = 0f, val verticalBias: Float = 0f) : Alignment(name)

class `BiasAlignment$Horizontal`(name: String) : Alignment(name)

/** The companion's class name, as the optimized code writes it. */
typealias `Alignment$Companion` = Alignment.Companion
