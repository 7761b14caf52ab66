// Stand-in entries: CompositionLocalProvider, rememberUpdatedState, LaunchedEffect and DisposableEffect in the lowered form the code calls (composer and changed last).
package androidx.compose.runtime

@Suppress("UNCHECKED_CAST")
fun CompositionLocalProvider(values: Array<out ProvidedValue<*>>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
    LoweredCalls.compositionLocalProvider(values as Array<ProvidedValue<*>>, content as (Composer, Int) -> Unit, composer, changed)

fun <T> rememberUpdatedState(value: T, composer: Composer): State<T> = LoweredCalls.rememberUpdatedState(value, composer)

fun LaunchedEffect(key: Any?, block: Function2<*, *, *>, composer: Composer, changed: Int) =
    LoweredCalls.launchedEffect(key, block, composer, changed)

fun DisposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer, changed: Int) =
    LoweredCalls.disposableEffect(key, effect, composer, changed)
