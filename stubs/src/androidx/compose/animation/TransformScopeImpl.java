// Stand-in for the merged holder under this name: eight providers, read under the field names below in argument order.
package androidx.compose.animation;

/**
 * Stores its eight constructor arguments unchanged, each in the field at the same position; no
 * method here reads them.
 */
public final class TransformScopeImpl {
    public final Object isAlphaMutated$delegate;
    public final Object isScaleMutated$delegate;
    public final Object isTransformOriginMutated$delegate;
    public final Object _transformOrigin;
    public final Object isVeilMutated$delegate;
    public final Object _veil;
    public final Object _alpha;
    public final Object _scale;

    public TransformScopeImpl(Object isAlphaMutated$delegate, Object isScaleMutated$delegate,
            Object isTransformOriginMutated$delegate, Object _transformOrigin, Object isVeilMutated$delegate,
            Object _veil, Object _alpha, Object _scale) {
        this.isAlphaMutated$delegate = isAlphaMutated$delegate;
        this.isScaleMutated$delegate = isScaleMutated$delegate;
        this.isTransformOriginMutated$delegate = isTransformOriginMutated$delegate;
        this._transformOrigin = _transformOrigin;
        this.isVeilMutated$delegate = isVeilMutated$delegate;
        this._veil = _veil;
        this._alpha = _alpha;
        this._scale = _scale;
    }
}
