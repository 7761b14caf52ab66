package io.element.android.libraries.core.log.logger

/** A tag that log lines of one part of the app carry. */
class LoggerTag(val symbol: String)
