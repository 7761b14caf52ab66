package io.element.android.features.reportroom.impl

class DefaultReportRoomEntryPoint(vararg val dependencies: Any?)
