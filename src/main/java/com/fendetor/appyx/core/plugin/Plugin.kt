package com.fendetor.appyx.core.plugin

/** Something attached to a node when it is built. */
interface Plugin
