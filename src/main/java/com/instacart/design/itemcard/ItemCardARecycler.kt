/*
 * Shows item cards in a single horizontal row, and sets its own layout manager, spacing decoration
 * and adapter when constructed. The ListAdapter diffs items with ItemCard.ItemCallback and binds
 * each one into a new ItemCardView through setConfiguration.
 */
package com.instacart.design.itemcard

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class ItemCardARecycler(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: State
            ) {
                /**
                 * 12.dp padding between cards and
                 * 16.dp padding on the edges of the recycler
                 **/
                when {
                    // The first card gets 16dp on its left and 12dp on its right. A lone card also
                    // matches this branch, so its right gap stays 12dp.
                    parent.getChildAdapterPosition(view) == 0 -> {
                        outRect.left = view.context.dpToPx(16).roundToInt()
                        outRect.right = view.context.dpToPx(12).roundToInt()
                    }
                    // With no adapter, this compares against null and never matches. With five
                    // items, position 4 gets the 16dp trailing edge.
                    parent.getChildAdapterPosition(view) == adapter?.let { it.itemCount - 1 } -> {
                        outRect.right = view.context.dpToPx(16).roundToInt()
                    }
                    else -> {
                        outRect.right = view.context.dpToPx(12).roundToInt()
                    }
                }
            }
        })
        adapter = object : ListAdapter<ItemCard, ViewHolder>(ItemCard.ItemCallback()) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(
                    ItemCardView(parent.context)
                )
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.rowView.setConfiguration(getItem(position))
            }
        }
        // With nested scrolling off, this row does not share its scrolling with a scrolling
        // parent.
        isNestedScrollingEnabled = false
    }

    class ViewHolder(val rowView: ItemCardView) : RecyclerView.ViewHolder(rowView)
}
