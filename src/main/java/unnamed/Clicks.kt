/*
 * Installs click listeners that drop repeated clicks. Every extension here ends in click, which
 * wraps the block in a new DebouncedClickListener. The window is kept per listener, so two views,
 * or two click calls on one view, are timed separately.
 */
package unnamed

import android.os.SystemClock
import android.view.View

private const val CLICK_WINDOW_MS = 500L

/** The one debounced listener: a click within CLICK_WINDOW_MS of the last handled one is dropped. */
private class DebouncedClickListener(private val block: (View) -> Unit) : View.OnClickListener {
    /**
     * Starting a full window in the past lets the very first click through: elapsedRealtime is
     * never negative, so now minus lastClick is at least 500.
     */
    private var lastClick = -CLICK_WINDOW_MS

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // The window is measured from the last handled click, not the last attempt: clicks at 0,
        // 300 and 600 ms run at 0 and 600.
        if (now - lastClick < CLICK_WINDOW_MS) return
        lastClick = now
        block(v)
    }
}

fun View.click(block: (View) -> Unit) = setOnClickListener(DebouncedClickListener(block))

fun View.onClick(block: (View) -> Unit) = click(block)

fun View.clicks(block: (View) -> Unit) = click(block)

fun View.debounceClick(block: (View) -> Unit) = click(block)

fun View.singleClick(block: (View) -> Unit) = click(block)

fun View.clickWithDebounce(block: (View) -> Unit) = click(block)

fun View.setDebouncedClick(block: (View) -> Unit) = click(block)

fun clickDebounce(view: View, block: (View) -> Unit) = view.click(block)

object ClickUtils {
    fun onSingleClick(view: View, block: (View) -> Unit) = view.click(block)
}
