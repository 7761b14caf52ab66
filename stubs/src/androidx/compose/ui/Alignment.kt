// Stand-in for Compose UI's Alignment: named values; the bias alignments are its subclasses.
package androidx.compose.ui

open class Alignment(val name: String) {
    override fun toString() = name

    companion object {
        val TopStart = Alignment("TopStart")
        val Top = Alignment("Top")
        val Center = BiasAlignment("Center")
        val CenterStart = BiasAlignment("CenterStart")
        val CenterEnd = BiasAlignment("CenterEnd")
        val Start = `BiasAlignment$Horizontal`("Start")
        val CenterHorizontally = `BiasAlignment$Horizontal`("CenterHorizontally")
        val CenterVertically = Alignment("CenterVertically")
    }
}

class BiasAlignment(name: String) : Alignment(name)

class `BiasAlignment$Horizontal`(name: String) : Alignment(name)

/** The companion's class name, as the optimized code writes it. */
typealias `Alignment$Companion` = Alignment.Companion
