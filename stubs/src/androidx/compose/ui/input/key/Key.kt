// Stand-in for Compose UI's keys and key events on Android: a key is its native key code in the high 32 bits; event types are KeyUp 1, KeyDown 2, Unknown 0.
package androidx.compose.ui.input.key

class Key {
    companion object {
        @JvmStatic
        fun equals_impl0(a: Long, b: Long): Boolean = a == b

        val Tab: Long = Key_androidKt.Key(android.view.KeyEvent.KEYCODE_TAB)
        val Enter: Long = Key_androidKt.Key(android.view.KeyEvent.KEYCODE_ENTER)
    }
}

object Key_androidKt {
    @JvmStatic
    fun Key(nativeKeyCode: Int): Long = nativeKeyCode.toLong() shl 32

    @JvmStatic
    fun getType_ZmokQxo(event: android.view.KeyEvent): Int =
        when (event.action) {
            android.view.KeyEvent.ACTION_UP -> 1
            android.view.KeyEvent.ACTION_DOWN -> 2
            else -> 0
        }
}

class KeyEvent(val nativeKeyEvent: android.view.KeyEvent)
