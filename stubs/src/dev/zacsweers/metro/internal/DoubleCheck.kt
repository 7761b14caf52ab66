// Stand-in for Metro's runtime (dev.zacsweers.metro): the caching provider behind scoped bindings.
package dev.zacsweers.metro.internal

import dev.zacsweers.metro.Provider

/** Invokes [delegate] once, on first use, and then always gives that same value. */
class DoubleCheck<T>(delegate: Provider<T>) : Provider<T>, Lazy<T> {
    private var delegate: Provider<T>? = delegate
    private var instance: Any? = UNINITIALIZED

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        if (instance === UNINITIALIZED) {
            synchronized(this) {
                if (instance === UNINITIALIZED) {
                    instance = delegate!!.invoke()
                    delegate = null
                }
            }
        }
        return instance as T
    }

    override val value: T get() = invoke()

    override fun isInitialized(): Boolean = instance !== UNINITIALIZED

    companion object {
        private val UNINITIALIZED = Any()

        /** Wraps [delegate] so it is invoked at most once; an already caching provider is kept. */
        fun <T> provider(delegate: Provider<T>): Provider<T> =
            if (delegate is DoubleCheck<*> || delegate is InstanceFactory<*>) delegate else DoubleCheck(delegate)
    }
}

/**
 * A scoped binding: [delegate] is invoked once and its value is shared. The merged factories the
 * graph passes in build Any?, so the binding's type comes from where it is stored.
 */
@Suppress("UNCHECKED_CAST")
fun <T> provider(delegate: Provider<*>): Provider<T> = DoubleCheck.provider(delegate as Provider<T>)

/** A set binding of one element, the value of [delegate]: made on first use, then always that same set. */
fun <T> singleton(delegate: Provider<T>): Provider<Set<T>> = DoubleCheck(Provider { setOf(delegate()) })
