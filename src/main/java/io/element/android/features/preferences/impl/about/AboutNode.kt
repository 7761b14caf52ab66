package io.element.android.features.preferences.impl.about

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.BundleCompat
import androidx.room.TransactionElement
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.preferences.impl.PreferencesFlowNode

/** The about screen's state (lowered form), from the presenter its node factory holds: the app's name and version, as installed. */
fun TransactionElement.Key.presentAbout(composer: Composer, changed: Int): AboutState {
    val context = composer.consume(LocalContext)
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    return AboutState(context.applicationInfo.loadLabel(context.packageManager).toString(), packageInfo.versionName.orEmpty())
}

class AboutNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    private val presenter get() = dependencies[0] as TransactionElement.Key

    /** The about screen; the open source licenses open in the preferences flow, and back leaves it. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -620930391, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            AboutView(
                presenter.presentAbout(composer, 0), { _: Any? -> },
                { BundleCompat.push((parent as PreferencesFlowNode).backstack, PreferencesFlowNode.NavTarget.OpenSourceLicenses) },
                { navigateUp() }, modifier, composer, 0,
            )
        }
}
