// Stand-in for Compose UI's 4x4 matrix (column-major values).
package androidx.compose.ui.graphics

class Matrix(val values: FloatArray = floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f))
