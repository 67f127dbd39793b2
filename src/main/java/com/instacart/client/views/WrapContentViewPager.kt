package com.instacart.client.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class WrapContentViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only AT_MOST or UNSPECIFIED height triggers wrap-content sizing.
        var heightMeasureSpec = heightMeasureSpec
        val mode = View.MeasureSpec.getMode(heightMeasureSpec)
        // Only supercede default behavior if we are auto-resizing
        if (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.UNSPECIFIED) {
            // Account for size subsequently specified by decor views
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Re-parse specifications so that decor can be accounted for
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            val width_mode = View.MeasureSpec.getMode(widthMeasureSpec)
            // Children get the pager's width minus horizontal padding, clamped at zero when
            // padding exceeds the width.
            var pager_width = width - paddingLeft - paddingRight
            if (pager_width < 0) {
                pager_width = 0
            }
            val new_width_spec = View.MeasureSpec.makeMeasureSpec(pager_width, width_mode)
            val count = childCount
            var max_child_height = 0
            if (count > 0) {
                // Measure each child with an unbounded height and keep the tallest
                var index = 0
                while (index < count) {
                    val child_view = getChildAt(index)
                    // Each child is measured with unbounded height so it reports its natural
                    // height.
                    child_view.measure(new_width_spec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    val child_height = child_view.measuredHeight
                    if (child_height > max_child_height) {
                        max_child_height = child_height
                    }
                    index++
                }
            }
            // Specify height
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(max_child_height, View.MeasureSpec.EXACTLY)
        }
        // With an EXACTLY height spec from the parent this is the only measure pass and the
        // default behavior is kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
