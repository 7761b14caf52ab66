package org.maplibre.compose.resource

// Builds a provider from its source, keeping the defaults for the remaining constructor arguments.
internal val openResourceProvider: (() -> Unit) -> MlnFfiResourceProvider = ::MlnFfiResourceProvider
