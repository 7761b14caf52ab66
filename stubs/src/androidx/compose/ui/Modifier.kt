// Stand-in for Compose UI's Modifier: a chain of named elements that the stand-in tree keeps on its nodes.
package androidx.compose.ui

import androidx.compose.runtime.Composer

interface Modifier {
    /** The elements of this chain, outermost first. */
    val elements: List<Element> get() = emptyList()

    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else CombinedModifier(elements + other.elements)

    /** One element, such as padding(8.dp) or testTag("x"). */
    data class Element(val name: String, val value: Any?) : Modifier {
        override val elements: List<Element> get() = listOf(this)
    }

    companion object : Modifier {
        /** The empty modifier, under the name the optimized code reads it by. */
        val `$$INSTANCE`: Modifier get() = this

        override fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

private data class CombinedModifier(override val elements: List<Modifier.Element>) : Modifier

/** Adds one named element to the chain. */
fun Modifier.element(name: String, value: Any?): Modifier = then(Modifier.Element(name, value))

/** The runtime would resolve composed modifiers here; stand-in modifiers are already plain. */
fun Composer.materializeModifier(modifier: Modifier): Modifier = modifier

/** The companion's class name, as the optimized code writes it. */
typealias `Modifier$Companion` = Modifier.Companion
