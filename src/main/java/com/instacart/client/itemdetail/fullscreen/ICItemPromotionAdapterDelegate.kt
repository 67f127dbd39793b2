/*
 * Shows ICItemPromotionModel items in a list row with a badge, an optional sub-label and an
 * optional disclaimer. onCreate picks one of two row layouts by the isIdsEnabled flag fixed at
 * construction. The view holder looks up its three views once and wraps the badge view in a
 * renderer from the factory, which onBind then feeds each item's badge.
 */
package com.instacart.client.itemdetail.fullscreen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.itemdetail.model.ICItemPromotionModel
import com.instacart.client.items.ICBadgeRendererFactory
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer
import com.instacart.library.util.isNotNullOrBlank

class ICItemPromotionAdapterDelegate(
    private val badgeRendererFactory: ICBadgeRendererFactory,
    private val isIdsEnabled: Boolean
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICItemPromotionModel
    }

    /**
     * The casts assume the adapter only routes items that passed isForObject and holders made by
     * onCreate.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        (holder as PromotionViewHolder).apply {
            val promotion = item as ICItemPromotionModel
            val badge = promotion.badge
            // Without a badge the whole row is hidden, and its texts keep whatever the previous
            // bind set.
            if (badge != null) {
                renderBadge(badge)
                subLabel.text = promotion.subLabel
                // Null or blank texts hide their view rather than leaving an empty gap.
                subLabel.isVisible = promotion.subLabel.isNotNullOrBlank()
                disclaimer.text = promotion.disclaimer
                disclaimer.isVisible = promotion.disclaimer.isNotNullOrBlank()
            }
            itemView.isVisible = badge != null
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val with = R.layout.ic__itemdetail_row_promotion_ids
        val without = R.layout.ic__itemdetail_row_promotion
        // Both layouts must provide the three view ids the holder looks up.
        val responseLayout = if (isIdsEnabled) with else without
        val view = parent.inflate<View>(responseLayout)
        return PromotionViewHolder(view, badgeRendererFactory)
    }

    class PromotionViewHolder(view: View, badgeRendererFactory: ICBadgeRendererFactory) : RecyclerView.ViewHolder(view) {
        val renderBadge: Renderer<ICItemPrice.Badge> = badgeRendererFactory.createRenderer(itemView.findViewById<TextView>(R.id.ic__itemdetail_promotion_badge))
        val subLabel: TextView = itemView.findViewById(R.id.ic__itemdetail_promotion_sublabel)
        val disclaimer: TextView = itemView.findViewById(R.id.ic__itemdetail_promotion_disclaimer)
    }
}
