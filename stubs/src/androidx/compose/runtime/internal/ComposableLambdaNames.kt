// Stand-in name: the runtime's composable lambda class is internal, so the lowered code's ComposableLambdaImpl is read as the public ComposableLambda it implements.
package androidx.compose.runtime.internal

typealias ComposableLambdaImpl = ComposableLambda
