/*
 * Adds a checked state to an image view so that selector drawables can react to it. The initial
 * state is read from XML, and later changes come through setChecked or toggle. Each real change
 * refreshes the drawable state, and onCreateDrawableState then merges the checked state into the
 * array the drawables see.
 */
package com.instacart.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.instacart.design.R
import com.instacart.design.selectors.internal.SelectorsUtils
import com.instacart.design.selectors.internal.setupForAccessibility

open class CheckableImageView : AppCompatImageView, Checkable {
    private var isChecked: Boolean = false

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CheckableImageView, 0, 0)
        // Initial checked state from the first attribute of the styleable
        isChecked = ta.getBoolean(
            0,
            false
        )
        // The TypedArray has to be recycled once the value has been read.
        ta.recycle()
        setAccessibilityNodeInfo(setupForAccessibility(this))
    }

    override fun isChecked(): Boolean = isChecked

    override fun setChecked(checked: Boolean) {
        // Returns early when the state is unchanged, which avoids a needless drawable-state
        // refresh.
        if (isChecked == checked) {
            return
        }
        isChecked = checked
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved because mergeDrawableStates writes into spare space in the
        // array and needs room for the checked state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, SelectorsUtils.CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun toggle() {
        // Unlike setChecked, this always flips the state and always refreshes.
        isChecked = !isChecked
        refreshDrawableState()
    }
}
