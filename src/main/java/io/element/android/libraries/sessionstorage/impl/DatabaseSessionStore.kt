package io.element.android.libraries.sessionstorage.impl

class DatabaseSessionStore(vararg val dependencies: Any?)
