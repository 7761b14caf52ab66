// Stand-in entry: CompositionLocalProvider in the lowered form the code calls (values, content, composer, changed).
package androidx.compose.runtime

@Suppress("UNCHECKED_CAST")
fun CompositionLocalProvider(values: Array<out ProvidedValue<*>>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
    LoweredCalls.compositionLocalProvider(values as Array<ProvidedValue<*>>, content as (Composer, Int) -> Unit, composer, changed)
