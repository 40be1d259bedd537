/*
 * Converts dp to pixels as a Float, and every helper here forwards to dpToPx. dp, dp2px and the
 * Int properties use the application's display metrics, and the others use the given context's.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import com.drabedex.master.App

/** dp to px; every other density name delegates here. */
fun Context.dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

/**
 * Example: with density 2, as on xhdpi, dp(8) returns 16f, with no rounding.
 */
fun dp(value: Int): Float = App.instance.dpToPx(value)

val Int.dp: Float get() = dp(this)

val Int.pxLocal: Float get() = dp(this)

fun dp2px(value: Int): Float = dp(value)

fun View.dip2px(value: Int): Float = context.dpToPx(value)

object DensityUtils {
    fun dp2px(context: Context, dp: Int): Float = context.dpToPx(dp)
}

object DpUtils {
    fun dp2px(context: Context, dp: Int): Float = context.dpToPx(dp)
}

object DimenUtil {
    fun dpForFragment(fragment: Fragment, dp: Int): Float = fragment.requireContext().dpToPx(dp)

    fun dpForView(view: View, dp: Int): Float = view.context.dpToPx(dp)
}
