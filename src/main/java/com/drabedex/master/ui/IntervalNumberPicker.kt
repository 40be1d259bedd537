package com.drabedex.master.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * 时间间隔选择器
 */
class IntervalNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs)
