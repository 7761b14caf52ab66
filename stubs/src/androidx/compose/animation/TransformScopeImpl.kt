// Stand-in for compose animation's TransformScopeImpl: the optimizer merged an eight-dependency holder into its name.
package androidx.compose.animation

/** Holds eight dependencies in the field slots the node factories read, in this order. */
class TransformScopeImpl(
    @JvmField val `isAlphaMutated$delegate`: Any?,
    @JvmField val `isScaleMutated$delegate`: Any?,
    @JvmField val `isTransformOriginMutated$delegate`: Any?,
    @JvmField val _transformOrigin: Any?,
    @JvmField val `isVeilMutated$delegate`: Any?,
    @JvmField val _veil: Any?,
    @JvmField val _alpha: Any?,
    @JvmField val _scale: Any?,
)
