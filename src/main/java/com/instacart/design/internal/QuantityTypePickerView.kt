/*
 * Lays children out in one row at equal widths. Measuring sizes every child to the width of the
 * widest child at wrap-content, and layout places the children left to right from the top-left
 * with a fixed gap between them. The measured size is n widths plus n−1 gaps across, and the
 * tallest child's height.
 */
package com.instacart.design.internal

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.instacart.client.starmarket.R

internal class QuantityTypePickerView(
    context: Context,
    attrs: AttributeSet?
) : ViewGroup(context, attrs) {

    private val gap = context.resources.getDimensionPixelSize(R.dimen.ds_space_4pt)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var offsetLeft = 0
        children.forEach { childView ->
            childView.layout(
                offsetLeft,
                0,
                offsetLeft + childView.measuredWidth,
                childView.measuredHeight
            )
            // For example, a width of 80 and a gap of 4 start the next child at 84.
            offsetLeft += childView.measuredWidth + gap
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        var maxHeight = 0
        // First pass finds the widest child at wrap-content and the tallest child's height.
        children.forEach { childView ->
            childView.layoutParams.width = LayoutParams.WRAP_CONTENT
            // Every child is measured against the parent's full specs, not against the space left
            // over after the earlier children.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            if (childView.measuredWidth > maxWidth) {
                maxWidth = childView.measuredWidth
            }
            if (childView.measuredHeight > maxHeight) {
                maxHeight = childView.measuredHeight
            }
        }

        // Give every child the widest child's width
        var totalWidth = 0
        children.forEach { childView ->
            childView.layoutParams.width = maxWidth
            // Only children whose wrap-content width differs from the widest are measured again.
            if (maxWidth != childView.measuredWidth) {
                measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            }
            // The gap is added once per child; the trailing one is removed after the loop.
            totalWidth += gap + maxWidth
        }
        if (childCount > 0) {
            // For example, three children 80 wide with a gap of 4 give 3 × 84 = 252, minus 4,
            // which is 248.
            totalWidth -= gap
        }

        setMeasuredDimension(totalWidth, maxHeight)
    }
}
