package com.instacart.library.widgets

import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import com.instacart.client.android.views.R

/**
 * Reads the iclForeground attributes (shared with [ILForegroundConstraintLayout]) into the view's
 * own foreground. The foreground always covers the padding, the platform's default.
 */
internal fun View.applyForegroundAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
    if (isInEditMode) return
    val a = context.obtainStyledAttributes(attrs, R.styleable.ILForegroundConstraintLayout, defStyleAttr, 0)
    foregroundGravity = a.getInt(R.styleable.ILForegroundConstraintLayout_iclForegroundGravity, Gravity.FILL)
    a.getDrawable(R.styleable.ILForegroundConstraintLayout_iclForeground)?.let { foreground = it }
    a.recycle()
}
