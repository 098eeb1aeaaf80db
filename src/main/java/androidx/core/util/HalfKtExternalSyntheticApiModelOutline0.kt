/*
 * Four overloads named m each wrap one platform call: building a DisplayCutout, casting to an
 * unhandled-key listener, or creating a WindowInsets.Builder, either empty or seeded from existing
 * insets.
 */
package androidx.core.util

import android.graphics.Rect
import android.view.DisplayCutout
import android.view.View
import android.view.WindowInsets

// Outlined calls to platform APIs that only exist on newer API levels.
object `HalfKt$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(rect: Rect?, list: List<Rect>?): DisplayCutout {
        return DisplayCutout(rect, list)
    }

    @JvmStatic
    fun m(o: Any?): View.OnUnhandledKeyEventListener? {
        // A null input returns null; a non-null object of any other type throws
        // ClassCastException.
        return o as View.OnUnhandledKeyEventListener?
    }

    @JvmStatic
    fun m(): WindowInsets.Builder {
        return WindowInsets.Builder()
    }

    @JvmStatic
    fun m(insets: WindowInsets): WindowInsets.Builder {
        return WindowInsets.Builder(insets)
    }
}
