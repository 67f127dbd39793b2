/*
 * Base FrameLayout for recipe cards whose size follows resizeMode. A fixed size is written into
 * the layout params when it is set. An aspect ratio is applied during measurement: one side is
 * derived from the other, and the view is measured again with exact specs.
 */
package com.instacart.client.recipe.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.instacart.client.recipes.ui.views.ICRecipeCardResizeMode

open class ICRecipeResizableFrameLayout(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : FrameLayout(context, attrs, defStyle) {

    open var resizeMode: ICRecipeCardResizeMode = ICRecipeCardResizeMode.FixedSize()
        set(value) {
            if (value != field) {
                field = value
                if (value is ICRecipeCardResizeMode.FixedSize) {
                    // The view must already have layout params before a fixed size is assigned,
                    // because they are modified in place.
                    layoutParams = layoutParams.apply {
                        width = value.width
                        height = value.height
                    }
                }
                requestLayout()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The value is copied into a local so that the smart casts below still hold, since the
        // property is open and mutable.
        val resizeMode = resizeMode
        if (resizeMode is ICRecipeCardResizeMode.FixedSize) return

        if (resizeMode is ICRecipeCardResizeMode.AspectRatio) {
            var width = measuredWidth
            var height = measuredHeight
            // With fixedWidth, a measured width of 300 and ratio 1.5 give height 200. Otherwise, a
            // height of 200 gives width 300; fractions are truncated toward zero.
            if (resizeMode.fixedWidth) {
                height = (width / resizeMode.ratio).toInt()
            } else {
                width = (height * resizeMode.ratio).toInt()
            }
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
        }
    }
}
