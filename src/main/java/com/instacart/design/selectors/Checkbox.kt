/*
 * A checkable text row that draws the checkbox drawable at its start and shows its checked flag
 * through the view's drawable state. The constructor sets the text style, size, padding, ripple
 * background and accessibility, and then reads the starting checked value from XML attributes.
 * setChecked and toggle change the flag and call refreshDrawableState. That makes the framework
 * call onCreateDrawableState, which merges in the checked state so the drawables can switch
 * images.
 */
package com.instacart.design.selectors

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import androidx.core.widget.TextViewCompat
import com.instacart.client.starmarket.R
import com.instacart.design.selectors.internal.SelectorsUtils
import com.instacart.design.selectors.internal.prepareDrawable
import com.instacart.design.selectors.internal.setupForAccessibility
import kotlin.math.roundToInt

class Checkbox : AppCompatTextView, Checkable {
    @JvmField
    var isChecked = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(prepareDrawable(R.drawable.ds_checkbox), /* top = */ null, /* end = */ null, /* bottom = */ null)
        // 10 dp converted to pixels: at density 2.0 this is 20 px between the drawable and the
        // text.
        setCompoundDrawablePadding((10 * resources.displayMetrics.density).roundToInt())
        TextViewCompat.setTextAppearance(this, R.style.ds_checkbox)
        // Apply the style's explicit line height, if it defines one
        val lineHeightAttrs = this.context.obtainStyledAttributes(R.style.ds_checkbox, intArrayOf(com.stripe.android.R.attr.lineHeight))
        // The call returns -1 when the style has no lineHeight, and the > 0 check below then
        // leaves the line height as it is.
        val lineHeight = lineHeightAttrs.getDimensionPixelSize(0, -1)
        lineHeightAttrs.recycle()
        if (lineHeight > 0) {
            TextViewCompat.setLineHeight(this, lineHeight)
        }

        minHeight = (48 * resources.displayMetrics.density).roundToInt()
        gravity = Gravity.CENTER_VERTICAL or GravityCompat.START

        val keyline1 = resources.getDimensionPixelSize(R.dimen.ds_keyline_1)
        setPaddingRelative(keyline1, 0, keyline1, 0)

        setBackgroundResource(R.drawable.ds_selector_ripple)

        setupForAccessibility()

        context.obtainStyledAttributes(attrs, com.instacart.design.R.styleable.Checkbox, 0, 0).apply {
            isChecked = getBoolean(0, false)
            recycle()
        }
    }

    override fun isChecked(): Boolean {
        return isChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved because mergeDrawableStates writes the checked state into the
        // array's free tail and needs room for it.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, SelectorsUtils.CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        if (isChecked != checked) {
            isChecked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !isChecked
        refreshDrawableState()
    }
}
