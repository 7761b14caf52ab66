// Stand-in for Compose UI's ComposeView: composes with the stand-in (its context and display density as locals), shows its tree as plain Android views (a view that it shows again keeps its focus), handing a node's pointerInteropFilter its view's touch events, and applies state written outside a click on the main thread.
package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density

/**
 * Shows the stand-in tree: a checkbox or switch node as a CheckBox, a text field with a value-change callback (its
 * "onValueChange" modifier element, given the new text; its "hint" element is the hint) as an EditText, a node with a
 * click action as a Button, a slider as a SeekBar, a node with a bitmap as an ImageView, a node with text as a TextView,
 * others as a vertical LinearLayout.
 */
class ComposeView(context: Context) : LinearLayout(context) {
    private val composition = StandInComposition { render() }

    /** The stand-in tree it shows. */
    val root: LayoutNode get() = composition.root

    init {
        orientation = VERTICAL
        applyWritesOnMainThread
    }

    fun setContent(content: (Composer, Int) -> Unit) {
        composition.setContent { composer, changed ->
            val density = Density(context.resources.displayMetrics.density)
            CompositionLocalProvider(arrayOf(LocalContext provides context, CompositionLocalsKt.LocalDensity provides density), content, composer, changed)
        }
    }

    private fun render() {
        val focused = findFocus()
        removeAllViews()
        composition.root.children.forEach { addView(viewOf(it)) }
        focused?.takeIf { it.isAttachedToWindow }?.requestFocus()
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewOf(node: LayoutNode): View {
        val click = node.onClick
        val onValueChange = node.modifier.elements.lastOrNull { it.name == "onValueChange" }?.value as ((String) -> Unit)?
        val view = when {
            node.kind == "TextField" && onValueChange != null -> EditText(context).apply {
                setText(node.text)
                hint = node.modifier.elements.lastOrNull { it.name == "hint" }?.value as String?
                isEnabled = node.enabled
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        onValueChange(s.toString())
                        composition.applyChanges()
                    }
                })
            }
            node.checked != null -> CheckBox(context).apply {
                text = node.text
                isChecked = node.checked == true
                isEnabled = node.enabled
                setOnClickListener { click?.invoke(); composition.applyChanges() }
            }
            node.modifier.elements.any { it.value is android.graphics.Bitmap } -> android.widget.ImageView(context).apply {
                setImageBitmap(node.modifier.elements.firstNotNullOf { it.value as? android.graphics.Bitmap })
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
        val touch = node.modifier.elements.firstOrNull { it.name == "pointerInteropFilter" }?.value as ((MotionEvent) -> Boolean)?
        touch?.let { view.setOnTouchListener { _, event -> it(event).also { composition.applyChanges() } } }
        // A node's "onLongClick" modifier element is its view's long click.
        val longClick = node.modifier.elements.lastOrNull { it.name == "onLongClick" }?.value as (() -> Unit)?
        longClick?.let { view.setOnLongClickListener { _ -> it().also { composition.applyChanges() }; true } }
        return view
    }
}

/** As Compose UI's global snapshot manager: state written outside a click (a back press, a coroutine) is applied on the main thread. */
private val applyWritesOnMainThread by lazy {
    Snapshot.registerGlobalWriteObserver { Handler(Looper.getMainLooper()).post { Snapshot.sendApplyNotifications() } }
}
