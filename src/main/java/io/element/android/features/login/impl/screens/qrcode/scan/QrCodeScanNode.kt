/*
 * Appyx node that passes build context and plugins on to Node.
 */
package io.element.android.features.login.impl.screens.qrcode.scan

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

/**
 * The shared node factory builds it with one presenter dependency.
 */
class QrCodeScanNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins)
