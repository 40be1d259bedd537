/*
 * Builds a Glide RoundedCorners transformation whose radius is the card_radius dimension in
 * pixels. CornerTransform does the same through the application context.
 */
package unnamed

import android.content.Context
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drabedex.master.App
import com.drabedex.master.R

/** Glide's rounded corners by the card radius dimen. */
fun CardCornerTransformation(context: Context) = RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.card_radius))

fun CornerTransform() = CardCornerTransformation(App.instance)
