package io.element.android.features.call.impl.ui

import io.element.android.libraries.core.log.logger.LoggerTag

/** The tag of the call screen's log lines. */
val loggerTag = LoggerTag("ElementCall")
