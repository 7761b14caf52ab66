// Stand-in for Metro's runtime (dev.zacsweers.metro): the provider type the generated graph code calls.
package dev.zacsweers.metro

/** Supplies a value of [T] each time it is invoked. */
fun interface Provider<T> {
    operator fun invoke(): T
}
