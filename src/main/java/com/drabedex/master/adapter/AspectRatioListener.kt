package com.drabedex.master.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import unnamed.hv
import unnamed.ou

class AspectRatioListener(
    val params: ViewGroup.LayoutParams,
    val view: ImageView
) : ou<Drawable> {
    override fun c(
        resource: Drawable?,
        model: Any?,
        target: hv<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        params.height = (view.width / 1.618f).toInt()
        view.requestLayout()
        return false
    }

    override fun b(
        e: GlideException?,
        model: Any?,
        target: hv<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
