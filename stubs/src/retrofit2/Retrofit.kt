// Stand-in for retrofit2.Retrofit in the merged form the code uses: six dependency slots.
package retrofit2

class Retrofit(
    @JvmField val serviceMethodCache: Any?,
    @JvmField val callFactory: Any?,
    @JvmField val baseUrl: Any?,
    @JvmField val converterFactories: Any?,
    @JvmField val callAdapterFactories: Any?,
    @JvmField val callbackExecutor: Any?,
)
