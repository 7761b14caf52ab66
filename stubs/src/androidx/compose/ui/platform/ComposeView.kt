// Stand-in for Compose UI's ComposeView: composes with the stand-in (its context and display density as locals) and shows its tree as plain Android views.
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density

/** Shows the stand-in tree: a checkbox or switch node as a CheckBox, a node with a click action as a Button, a node with text as a TextView, others as a vertical LinearLayout. */
class ComposeView(context: Context) : LinearLayout(context) {
    private val composition = StandInComposition { render() }

    init {
        orientation = VERTICAL
    }

    fun setContent(content: (Composer, Int) -> Unit) {
        composition.setContent { composer, changed ->
            val density = Density(context.resources.displayMetrics.density)
            CompositionLocalProvider(arrayOf(LocalContext provides context, CompositionLocalsKt.LocalDensity provides density), content, composer, changed)
        }
    }

    private fun render() {
        removeAllViews()
        composition.root.children.forEach { addView(viewOf(it)) }
    }

    private fun viewOf(node: LayoutNode): View {
        val click = node.onClick
        return when {
            node.checked != null -> CheckBox(context).apply {
                text = node.text
                isChecked = node.checked == true
                isEnabled = node.enabled
                setOnClickListener { click?.invoke(); composition.applyChanges() }
            }
            click != null -> Button(context).apply {
                text = node.text ?: node.flatten().mapNotNull { it.text }.joinToString(" ")
                isEnabled = node.enabled
                setOnClickListener {
                    click()
                    composition.applyChanges()
                }
            }
            node.kind == "AndroidView" -> (node.modifier.elements.first { it.name == "view" }.value as View).apply { (parent as? android.view.ViewGroup)?.removeView(this) }
            node.kind == "Slider" -> (node.modifier.elements.first { it.name == "sliderState" }.value as androidx.compose.material3.SliderState).seekBar(context, node.enabled) { composition.applyChanges() }
            node.text != null && node.children.isEmpty() -> TextView(context).apply { text = node.text }
            else -> LinearLayout(context).apply {
                orientation = VERTICAL
                node.text?.let { addView(TextView(context).apply { text = it }) }
                node.children.forEach { addView(viewOf(it)) }
            }
        }
    }
}
