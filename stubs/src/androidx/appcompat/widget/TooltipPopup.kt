// Stand-in for androidx.appcompat's TooltipPopup in the merged form the code uses: a holder of the dependencies it is built with.
package androidx.appcompat.widget

class TooltipPopup(vararg val dependencies: Any?)
