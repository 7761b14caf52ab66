package org.maplibre.nativeffi.internal.callback

// The state of a resource provider callback; org/slf4j/event/LevelUtility.kt closes it.
class ResourceProviderState
