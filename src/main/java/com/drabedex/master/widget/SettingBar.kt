/*
 * Builds a horizontal row whose label, read from android:text, is added first with zero width and
 * weight 1. The label therefore takes the free space and pushes children declared in the layout,
 * which are added after construction, to the right end.
 */
package com.drabedex.master.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 设置项：左侧为 android:text 文字，右侧为布局中声明的子控件
 */
class SettingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        addView(TextView(context).apply {
            text = array.getString(0)
            textSize = 15f
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // The TypedArray is recycled once the text is read and is not used after this.
        array.recycle()
    }
}
