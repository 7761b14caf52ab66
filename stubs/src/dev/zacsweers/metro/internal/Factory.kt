// Stand-in for Metro's runtime (dev.zacsweers.metro): the factory type of generated bindings.
package dev.zacsweers.metro.internal

import dev.zacsweers.metro.Provider

/** A provider that builds its binding; generated factories implement it. */
interface Factory<T> : Provider<T>
