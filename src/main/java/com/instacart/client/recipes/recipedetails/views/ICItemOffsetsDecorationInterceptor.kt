package com.instacart.client.recipes.recipedetails.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the views that shouldReplace picks the offsets of the delegate decoration; other views keep
 * no offsets of their own.
 */
class ICItemOffsetsDecorationInterceptor(
    private val delegate: RecyclerView.ItemDecoration,
    private val shouldReplace: (View) -> Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (shouldReplace(view)) {
            delegate.getItemOffsets(outRect, view, parent, state)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
