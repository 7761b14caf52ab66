// Stand-in entry: rememberComposableLambda in the lowered form the code calls (key, tracked, block, composer).
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambdaImpl =
    LoweredCalls.rememberComposableLambda(key, tracked, block, composer)
