/*
 * Adapter delegate that shows a quantity-based deal as checkmarks, one for each required item,
 * with the first itemsAdded of them filled. onBind copies the counts into ICQuantityIndicatorView,
 * then adds or removes ImageView children until their number matches itemsRequired. Finally it
 * gives each child a solid or dashed tinted checkmark. A recycled holder keeps its old children,
 * so the count is reconciled on every bind.
 */
package com.instacart.client.itemdetail.fullscreen

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.getDrawableCompatTintRes
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.getString
import com.instacart.client.itemdetail.model.ICQuantityBasedDealModel
import com.instacart.client.starmarket.R

class ICQuantityPricingAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICQuantityBasedDealModel
    }

    override fun onBind(viewHolder: RecyclerView.ViewHolder, data: Any, position: Int) {
        val holder = viewHolder as QuantityBasedPricingViewHolder
        val model = data as ICQuantityBasedDealModel
        val requiredView = holder.quantityIndicatorView
        val total = model.deal.itemsRequired
        val marked = model.deal.itemsAdded
        requiredView.total = total
        requiredView.marked = marked
        // The string takes total and then marked as its format arguments.
        requiredView.contentDescription = requiredView.getString(R.string.ic__item_details_text_item_request_total, total, marked)

        // Match the number of checkmark views to the required item count
        if (requiredView.total > requiredView.childCount) {
            val numberOfViewsToAdd = requiredView.total - requiredView.childCount
            if (numberOfViewsToAdd > 0) {
                for (index in 0 until numberOfViewsToAdd) {
                    val imageView = ImageView(requiredView.context)
                    requiredView.addView(imageView)
                }
            }
        } else if (requiredView.total < requiredView.childCount) {
            // coerceAtLeast(0) keeps a negative total from giving a start below the first index,
            // so in that case every child is removed.
            val range = requiredView.total.coerceAtLeast(0)..(requiredView.childCount - 1)
            if (!range.isEmpty()) {
                // Removing from the end keeps the lower indices valid as views go; e.g. going from
                // 5 children to 2 removes indices 4, 3 and 2.
                for (index in requiredView.childCount - 1 downTo range.start) {
                    requiredView.removeViewAt(index)
                }
            }
        }

        val count = requiredView.total
        if (count > 0) {
            for (index in 0 until count) {
                // Children before marked get the filled checkmark tinted ic__browse_bg_salered;
                // e.g. total 4 and marked 1 give one filled and three dashed checkmarks.
                val isMarked = index < requiredView.marked
                val imageView = requiredView.getChildAt(index) as ImageView
                val drawable = requiredView.context.getDrawableCompatTintRes(
                    if (isMarked) R.drawable.snacks_checkmark_circle else R.drawable.snacks_checkmark_circle_dashed,
                    if (isMarked) R.color.ic__browse_bg_salered else R.color.ic__text_quaternary
                )
                imageView.setImageDrawable(drawable)
            }
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<View>(R.layout.ic__itemdetail_row_qtybasedpricing)
        return QuantityBasedPricingViewHolder(view)
    }

    class QuantityBasedPricingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val quantityIndicatorView = itemView.findViewById<ICQuantityIndicatorView>(R.id.ic__itemdetail_quantityindicator)
    }
}
