/*
 * Binds an ICItemDetailTitleSection into a recycler row showing the item's name, subtitle,
 * availability styling, an optional wine badge and an optional star rating. onCreate picks one of
 * two header layouts from isIdsEnabled and stores an ICItemDetailTitleSectionController in the
 * view's tag. onBind reads that controller back from the tag and writes every field again on each
 * bind, because rows are recycled.
 */
package com.instacart.client.modules.items.details

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.itemdetails.delegates.ICItemDetailTitleSection
import com.instacart.client.itemratings.applyRatingDrawableTint
import com.instacart.client.itemratings.toFiveStarPercent
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICItemDetailTitleSectionAdapterDelegate(
    val isIdsEnabled: Boolean
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICItemDetailTitleSection
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = if (isIdsEnabled) parent.inflate<View>(R.layout.ic__itemdetail_row_header_text_ids) else parent.inflate<View>(R.layout.ic__itemdetail_row_header_text)
        // onBind casts the tag back to this controller, so the tag must be set here before any
        // bind; views are looked up once per row, not once per bind.
        view.tag = ICItemDetailTitleSectionController(view)
        return ILSimpleViewHolder(view)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val itemTitle = item as ICItemDetailTitleSection
        val responder = holder.itemView.tag as ICItemDetailTitleSectionController
        responder.titleView.text = itemTitle.itemName
        responder.subtitleView.showOrHide(itemTitle.subtitle)

        // The normal colors come from the inflated layout, so an available item gets back its
        // layout colors after the row showed an unavailable one.
        val availableTextColors = when (itemTitle.isDisplayedAvailable) {
            true -> responder.normalTitleColors
            false -> responder.unavailableTextColors
        }
        responder.titleView.setTextColor(availableTextColors)

        // When unavailable, the subtitle uses the same greyed colors as the title, not a separate
        // subtitle color.
        val availableSizeColors = when (itemTitle.isDisplayedAvailable) {
            true -> responder.normalSizeColors
            false -> responder.unavailableTextColors
        }
        responder.subtitleView.setTextColor(availableSizeColors)

        // Visibility is set in both directions so a recycled row never keeps the sold-out tag from
        // an earlier item.
        responder.soldOutTagView.visibility = if (!itemTitle.isDisplayedAvailable) View.VISIBLE else View.GONE

        // The badge is hidden when null, and only bound when present, so a hidden badge may keep
        // stale content that is never seen.
        responder.wineRatingBadgeView.visibility = if (itemTitle.wineRatingBadge != null) View.VISIBLE else View.GONE
        itemTitle.wineRatingBadge?.let {
            responder.wineRatingBadgeView.bind(it)
        }

        responder.itemRatingView.visibility = if (itemTitle.itemRating != null) View.VISIBLE else View.GONE
        // The hidden rating row keeps its old click listener and text, which are reset whenever a
        // later item has a rating.
        itemTitle.itemRating?.let { rating ->
            val numStars = rating.rating.toFiveStarPercent()
            responder.ratingBar.applyRatingDrawableTint()
            responder.ratingBar.rating = numStars
            // One decimal in the default locale, e.g. 4.0f shows as "4.0".
            responder.averageRating.text = String.format("%.1f", numStars)
            responder.totalRatings.text = responder.rootView.context.getString(R.string.ic__ratings_count, rating.ratingCount)
            // Tapping anywhere in the rating row runs the model's onClick.
            responder.itemRatingView.setOnClickListener(rating.onClick)
        }
    }
}
