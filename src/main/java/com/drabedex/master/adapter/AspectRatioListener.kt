/*
 * Sets an image view's height to its width divided by 1.618 once Glide has loaded a drawable. It
 * does this by editing the given layout params and asking for a new layout, and a failed load
 * leaves the size alone.
 */
package com.drabedex.master.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AspectRatioListener(
    val params: ViewGroup.LayoutParams,
    val view: ImageView
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Uses the view's width at the moment the load finishes. For example, 1080 px gives 1080 /
        // 1.618 = 667.49, truncated to 667. A view not yet measured has width 0 and gets height 0.
        params.height = (view.width / 1.618f).toInt()
        // Changing the params object in place does not trigger a layout pass, so this call is what
        // applies the new height.
        view.requestLayout()
        // Returning false lets Glide go on to put the drawable into the target itself.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
