package io.element.android.features.rageshake.impl.bugreport

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The bug report's state (lowered form), from the presenter its node factory builds over the bug reporter, the crash data
 * store, the screenshot holder and the app's scope: submitting sends the typed report through the reporter; once it is sent,
 * the description is emptied and the screen says so.
 */
fun LoginModePresenter.presentBugReport(composer: Composer, changed: Int): BugReportState {
    val reporter = dependencies[0] as DefaultBugReporter
    val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
    val description = composer.cache(false) { mutableStateOf("") }
    val error = composer.cache(false) { mutableStateOf<String?>(null) }
    val sent = composer.cache(false) { mutableStateOf(false) }
    return BugReportState(description.value, error.value, sent.value, { description.value = it; sent.value = false }) {
        scope.launch {
            reporter.sendBugReport(description.value)
                .onSuccess { error.value = null; description.value = ""; sent.value = true }.onFailure { error.value = it.message }
        }
    }
}

class BugReportNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    private val presenter get() = dependencies[0] as LoginModePresenter

    /** The bug report; back leaves it. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1322880306, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.presentBugReport(composer, 0)
            BugReportView(state, state.onSubmit, { navigateUp() }, { navigateUp() }, modifier, composer, 0)
        }
}
