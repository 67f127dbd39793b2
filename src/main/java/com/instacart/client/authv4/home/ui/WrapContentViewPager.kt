/*
 * Measures a pager whose height fits its tallest child when the parent does not impose an exact
 * height.
 */
package com.instacart.client.authv4.home.ui

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

/** Resizes ViewPager to wrap content height based on tallest child */
class WrapContentViewPager : ViewPager {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = heightMeasureSpec
        var mode = MeasureSpec.getMode(heightMeasureSpec)

        // An EXACTLY height spec skips this block and is passed to super unchanged.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            // super has to be called in the beginning so the child views can be initialized.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            mode = MeasureSpec.getMode(widthMeasureSpec)
            // Padding wider than the width is clamped so the child spec never carries a negative
            // size.
            var widthWithoutPaddings = widthSize - paddingLeft - paddingRight
            if (widthWithoutPaddings < 0) {
                widthWithoutPaddings = 0
            }

            val widthWithoutPaddingsSpec = MeasureSpec.makeMeasureSpec(widthWithoutPaddings, mode)

            val childCount = childCount
            var maxHeight = 0
            if (childCount > 0) {

                var i = 0
                while (i < childCount) {
                    val child = getChildAt(i)

                    // Each child gets an unspecified height, so its measured height is its natural
                    // height rather than the pager's.
                    child.measure(
                        widthWithoutPaddingsSpec,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )

                    val h =  child.measuredHeight

                    if (h > maxHeight) {
                        maxHeight = h
                    }

                    ++i
                }
            }
            // With no children maxHeight stays 0, so the pager is measured at zero height.
            height = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
        }

        // The second pass measures the pager with the computed exact height, or with the original
        // spec when that was already exact.
        super.onMeasure(widthMeasureSpec, height)
    }
}
