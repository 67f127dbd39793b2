/*
 * Grid of fixed-size square checkmark children with at most five per row; when the last row is
 * partly filled and is not the first row, it is shifted to the right edge. onMeasure sizes every
 * child and then sizes the view from column and row counts, and onLayout places each child by its
 * row and column. total sets the measured width, while marked is only stored for callers.
 */
package com.instacart.client.itemdetail.fullscreen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.instacart.library.util.ILDisplayUtils

/**
 * Measures each child as a fixed-size checkmark.
 * Lays out child elements in a grid.
 */
class ICQuantityIndicatorView(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {
    val maxColumns = 5
    var total: Int = 0
    var marked: Int = 0
    val checkmarkMargin = ILDisplayUtils.dpToPx(4)
    val checkmarkSize = ILDisplayUtils.dpToPx(24)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = childCount
        if (count > 0) {
            for (index in 0 until count) {
                val view = getChildAt(index)
                val widthSpec = MeasureSpec.makeMeasureSpec(checkmarkSize, MeasureSpec.EXACTLY)
                view.measure(widthSpec, widthSpec)
            }
        }
        // Rows round up; e.g. 7 children give (7 - 1) / 5 + 1 = 2 rows, and zero children still
        // give 1 row because -1 / 5 is 0 in integer division.
        val rowCount = (childCount - 1) / maxColumns + 1
        val columnCount = if (total <= maxColumns) total else maxColumns
        // Each slot counts its own margin, so the last column and row also carry one; width
        // follows total while height follows childCount.
        val width = (columnCount * checkmarkSize + (columnCount * checkmarkMargin))
        val height = (rowCount * checkmarkSize + (rowCount * checkmarkMargin))
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        val rowCount = (count - 1) / maxColumns + 1
        val remainder = count % maxColumns
        var isRowFull = remainder == 0
        if (count > 0) {
            for (index in 0 until count) {
                var column = index % maxColumns
                var row = index / maxColumns

                // Only a partial last row below the first is shifted; e.g. 7 children leave
                // remainder 2, so row 1's columns 0 and 1 become columns 3 and 4.
                if (row != 0 && row == rowCount - 1 && !isRowFull) {
                    column = (maxColumns - remainder) + column
                }

                val view = getChildAt(index)
                val viewLeft = column * checkmarkMargin + column * view.measuredWidth
                val viewTop = row * checkmarkMargin + row * view.measuredHeight
                val viewRight = viewLeft + view.measuredWidth
                val viewBottom = viewTop + view.measuredHeight
                view.layout(viewLeft, viewTop, viewRight, viewBottom)
            }
        }
    }
}
