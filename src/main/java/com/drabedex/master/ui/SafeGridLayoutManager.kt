/*
 * A GridLayoutManager that catches any exception thrown while laying out children and logs its
 * message instead of crashing. Predictive item animations are off by default and can be toggled
 * through a public property. Every constructor also turns off smooth scrollbar sizing.
 */
package com.drabedex.master.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.StringTable

/**
 * Grid layout manager that logs layout exceptions instead of crashing.
 */
class SafeGridLayoutManager : GridLayoutManager {
    /**
     * Returned from supportsPredictiveItemAnimations(), so callers can switch predictive
     * animations on after construction.
     */
    var supportsPredictiveItemAnimations = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // The failed layout pass is dropped, and the layout keeps whatever state the
            // superclass reached before it threw.
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            Log.e(TAG, StringTable.decrypt("") + e.message)
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return supportsPredictiveItemAnimations
    }

    companion object {
        private val TAG = StringTable.decrypt("")
    }

    constructor(context: Context, spanCount: Int) : super(context, spanCount) {
        isSmoothScrollbarEnabled = false
    }

    constructor(
        context: Context,
        spanCount: Int,
        orientation: Int = VERTICAL,
        reverseLayout: Boolean = false
    ) : super(context, spanCount, orientation, reverseLayout) {
        isSmoothScrollbarEnabled = false
    }

    /**
     * This is the signature RecyclerView uses when it creates a layout manager named in XML.
     */
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        isSmoothScrollbarEnabled = false
    }
}
