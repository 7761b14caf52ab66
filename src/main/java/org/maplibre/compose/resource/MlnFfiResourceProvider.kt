package org.maplibre.compose.resource

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import org.maplibre.nativeffi.resource.ResourceResponse
import org.maplibre.nativeffi.resource.ResourceResponseStatus

internal val NETWORK_SCHEMES: Set<String> = setOf("http", "https")

/**
 * Logs a warning about a failed resource and builds an error response whose message names the
 * resource, the failed action and, if present, the cause.
 */
internal fun failure(
    resource: String,
    requested: String,
    reason: ResourceResponse.ErrorReason,
    verb: String,
    e: Throwable?,
    logger: Logger?,
): ResourceResponse {
    // Names the requested form only when it differs from the resource.
    val id = if (resource == requested) resource else "$resource (requested as $requested)"
    // Empty when there is no throwable; uses the exception's class name when it has no message.
    val tail = e?.let { ": ${it.message ?: it::class.simpleName}" } ?: ""
    if (e == null) {
        logger?.let {
            // Because processLog is called directly, the configured minimum severity is checked
            // here first.
            if (it.config.minSeverity <= Severity.Warn) {
                it.processLog(Severity.Warn, it.tag, null, "Resource $id $verb")
            }
        }
    } else {
        logger?.let {
            if (it.config.minSeverity <= Severity.Warn) {
                it.processLog(Severity.Warn, it.tag, e, "Resource $id $verb")
            }
        }
    }
    return ResourceResponse(ResourceResponseStatus.ERROR).also {
        it.errorReason = reason
        it.errorMessage = "$id $verb$tail"
    }
}

/** Resource provider of a map runtime, opened from its source, with an optional logger. */
internal class MlnFfiResourceProvider(source: () -> Unit, logger: Logger? = null)
