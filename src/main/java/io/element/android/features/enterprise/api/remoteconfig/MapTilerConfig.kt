package io.element.android.features.enterprise.api.remoteconfig

/** The settings of the map tile service that location maps load from. */
class MapTilerConfig
