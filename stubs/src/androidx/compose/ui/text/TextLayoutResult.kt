// Stand-in for Compose UI's TextLayoutResult: the result of a text layout that callbacks receive; nothing is laid out here.
package androidx.compose.ui.text

class TextLayoutResult
