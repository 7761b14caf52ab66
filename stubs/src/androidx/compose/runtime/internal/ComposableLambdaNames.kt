// Stand-in name: the runtime's composable lambda class is internal, so the lowered code's ComposableLambdaImpl is read as the public ComposableLambda it implements, and its constructor (key, block, tracked) makes the runtime's own instance.
package androidx.compose.runtime.internal

typealias ComposableLambdaImpl = ComposableLambda

fun ComposableLambdaImpl(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
