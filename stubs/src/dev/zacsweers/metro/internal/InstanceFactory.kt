// Stand-in for Metro's runtime (dev.zacsweers.metro): a factory that always gives one given instance.
package dev.zacsweers.metro.internal

/** Gives back [value] on every call; box_impl is the boxing bridge generated code calls. */
class InstanceFactory<T>(override val value: T) : Factory<T>, Lazy<T> {
    override fun invoke(): T = value

    override fun isInitialized(): Boolean = true

    companion object {
        @JvmStatic
        fun <T> box_impl(value: T): InstanceFactory<T> = InstanceFactory(value)
    }
}
