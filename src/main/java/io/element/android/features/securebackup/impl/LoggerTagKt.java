package io.element.android.features.securebackup.impl;

import io.element.android.libraries.core.log.logger.LoggerTag;

/** Logger tags of the secure backup screens. */
public final class LoggerTagKt {
    public static final LoggerTag loggerTagDisable = new LoggerTag("Disable");
}
