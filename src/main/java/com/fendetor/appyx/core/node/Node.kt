package com.fendetor.appyx.core.node

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.plugin.Plugin

/** A node of the navigation tree, built with its context and plugins. */
abstract class Node(val buildContext: BuildContext, val plugins: List<Plugin>)
