// Stand-in for Metro's runtime (dev.zacsweers.metro): the factory of a multibound set.
package dev.zacsweers.metro.internal

import dev.zacsweers.metro.Provider

/** Builds a new set on every call from its element providers and collection providers. */
class SetFactory<T> private constructor(
    private val individualProviders: List<Provider<out T>>,
    private val collectionProviders: List<Provider<out Collection<T>>>,
) : Factory<Set<T>> {
    override fun invoke(): Set<T> {
        val result = LinkedHashSet<T>()
        for (provider in individualProviders) result.add(provider())
        for (provider in collectionProviders) result.addAll(provider())
        return result
    }

    class Builder<T>(individualProviderSize: Int, collectionProviderSize: Int) {
        private val individualProviders = ArrayList<Provider<out T>>(individualProviderSize)
        private val collectionProviders = ArrayList<Provider<out Collection<T>>>(collectionProviderSize)

        @Suppress("UNCHECKED_CAST")
        fun addProvider(provider: Provider<*>): Builder<T> = apply { individualProviders.add(provider as Provider<out T>) }

        @Suppress("UNCHECKED_CAST")
        fun addCollectionProvider(provider: Provider<*>): Builder<T> =
            apply { collectionProviders.add(provider as Provider<out Collection<T>>) }

        fun build(): SetFactory<T> = SetFactory(individualProviders, collectionProviders)
    }

    companion object {
        fun <T> builder(individualProviderSize: Int, collectionProviderSize: Int): Builder<T> =
            Builder(individualProviderSize, collectionProviderSize)
    }
}
