package io.element.android.x

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import device.keystore.AndroidKeyStoreProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.security.Security

/**
 * MainActivity started under Robolectric (with [intent], if given), used as a user would: read the screen, click, type, press
 * back. The app may post notifications, as the user allowed it before.
 */
class AppScreen(intent: Intent? = null) {
    init {
        // The device's key store, which Robolectric lacks: this sandbox's copy of the stand-in, not one another sandbox left.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(AndroidKeyStoreProvider())
    }

    /** The activity's controller, which moves it through its lifecycle. */
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).also {
        shadowOf(it.get().application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }.setup()

    val activity: MainActivity = controller.get()

    private val content: View get() = activity.findViewById<View>(android.R.id.content)!!

    /** The views shown, the content first, each before its children. */
    val views: List<View> get() = flatten(content)

    /** What the screen shows: one view a line, indented by depth, with its text (an empty field's hint in brackets). */
    fun text(): String = describe(content, 0).trimEnd()

    /** Clicks the first enabled clickable view whose text holds [text]. */
    fun click(text: String) {
        views.filterIsInstance<TextView>().first { it.isClickable && it.isEnabled && text in it.text }.performClick()
        idle()
    }

    /** Clicks the check box whose text is [text]. */
    fun check(text: String) {
        views.filterIsInstance<CheckBox>().first { it.text == text }.performClick()
        idle()
    }

    /** Long-clicks the first clickable view whose text holds [text]. */
    fun longClick(text: String) {
        views.filterIsInstance<TextView>().first { it.isClickable && text in it.text }.performLongClick()
        idle()
    }

    /** Types [text] into the text field whose hint is [labelOrHint]. */
    fun type(labelOrHint: String, text: String) {
        views.filterIsInstance<EditText>().first { it.hint == labelOrHint }.setText(text)
        idle()
    }

    /** Signs [userId] in through the sign-in form, passing the first run's question ("Not now") when it shows. */
    fun signIn(userId: String = "@ann:example.org") {
        type("User id", userId)
        click("Sign in")
        if ("Not now" in text()) click("Not now")
    }

    /** Presses back through the activity. */
    @Suppress("DEPRECATION")
    fun back() {
        activity.onBackPressed()
        idle()
    }

    /** Runs what waits on the main looper (state written outside a click is applied there). */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** [view] and the views under it, each before its children (another activity's window too). */
    fun flatten(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { flatten(g.getChildAt(it)) } } ?: emptyList())

    private fun describe(view: View, depth: Int): String {
        val hint = (view as? EditText)?.takeIf { it.text.isEmpty() }?.hint?.let { " [$it]" } ?: ""
        val line = "  ".repeat(depth) + view.javaClass.simpleName + ((view as? TextView)?.let { " \"${it.text}\"" } ?: "") + hint + "\n"
        return line + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { describe(group.getChildAt(it), depth + 1) } } ?: "")
    }
}
