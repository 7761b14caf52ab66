/*
 * Hosts a call in a WebView. onCreate injects the fields and builds the presenter from the
 * intent's CallData, then composes the presenter's state. The WebView loads the call URL once it
 * is known. The page sends messages through WidgetBridge to the presenter's event sink, and
 * replies are evaluated back in the page. A finished state closes the activity, and leaving it
 * hands the call over to picture in picture.
 */
package io.element.android.features.call.impl.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import io.element.android.features.call.api.CallData
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.x.ElementXApplication

/** The call screen: the call of the intent's CallData in a WebView, whose script talks to the app through elementX.postMessage. */
class ElementCallActivity : Activity() {
    /**
     * Filled by appGraph.inject at the start of onCreate; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterFactory: CallScreenPresenter.Factory.Impl
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var pictureInPicturePresenter: PictureInPicturePresenter
    lateinit var buildMeta: BuildMeta
    lateinit var audioFocus: DefaultAudioFocus
    lateinit var consoleMessageLogger: Any

    /**
     * JavaScript is enabled so the page can call the elementX bridge; this silences the matching
     * lint warning.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        (application as ElementXApplication).appGraph.inject(this)
        // Injection runs first, so every field is set before the activity's own setup below.
        super.onCreate(savedInstanceState)
        // The intent must carry a Serializable CallData under callData; without one the cast fails
        // and the activity crashes on start.
        val presenter = presenterFactory.create(intent.getSerializableExtra("callData") as CallData)
        setContentView(ComposeView(this).apply {
            setContent { composer, _ ->
                val state = presenter.present(composer, 0)
                // AndroidView calls this factory when it creates the view, so the bridge keeps the
                // event sink from that state.
                val factory = { context: android.content.Context ->
                    WebView(context).apply { settings.javaScriptEnabled = true; addJavascriptInterface(WidgetBridge(this, state.eventSink), "elementX") }
                }
                // Runs on each recomposition; the view's tag remembers the last loaded URL, so
                // each new URL loads once and a null URL (still loading) loads nothing. Example:
                // null, then a URL, then the same URL gives a single loadUrl call.
                AndroidView(factory, Modifier, { view: WebView -> state.url?.takeIf { it != view.tag }?.let { view.tag = it; view.loadUrl(it) } }, composer, 0, 0)
                // After the widget hangs up or closes, the presenter sets finished and the next
                // composition closes the activity.
                if (state.finished) finish()
            }
        })
    }

    /**
     * Leaving by home or another app hands the call to picture in picture when the device has that
     * feature.
     */
    override fun onUserLeaveHint() = pictureInPicturePresenter.onUserLeaveHint(this)

    /** The widget's way to the app: its messages go to the call screen, whose replies are posted back to the page. */
    class WidgetBridge(private val webView: WebView, private val eventSink: (String, (String) -> Unit) -> Unit) {
        // The page's script calls this on a WebView background thread, so the reply is posted to
        // the view's thread before evaluateJavascript sends it to the page as a postMessage.
        @JavascriptInterface
        fun postMessage(message: String) = eventSink(message) { reply -> webView.post { webView.evaluateJavascript("postMessage($reply, '*')", null) } }
    }
}
