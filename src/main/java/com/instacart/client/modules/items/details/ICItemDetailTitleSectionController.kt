/*
 * Holds the views of an item-detail title row, found once by id under rootView, so an adapter
 * delegate can set text, colors and visibility on each bind. It also keeps the title and subtitle
 * colors the layout starts with, plus the greyed color for unavailable items, so a recycled row
 * can move between both states.
 */
package com.instacart.client.modules.items.details

import android.content.res.ColorStateList
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.text.ICRoundBadgeView
import com.instacart.client.starmarket.R

class ICItemDetailTitleSectionController(
    override val rootView: View
) : ICViewProvider {
    val titleView: TextView = rootView.findViewById(R.id.ic__itemdetail_text_displayname)
    val subtitleView: TextView = rootView.findViewById(R.id.ic__itemdetail_text_subtitle)
    val soldOutTagView: TextView = rootView.findViewById(R.id.ic__itemdetail_text_soldouttag)
    val wineRatingBadgeView: ICRoundBadgeView = rootView.findViewById(R.id.ic__itemdetail_rating_badge)
    val itemRatingView: View = rootView.findViewById(R.id.ic__itemdetail_rating_row)
    /**
     * These three ids sit inside the rating row layout, so they are shown and hidden together with
     * itemRatingView.
     */
    val ratingBar: RatingBar = rootView.findViewById(R.id.rating_bar)
    val averageRating: TextView = rootView.findViewById(R.id.average_rating)
    val totalRatings: TextView = rootView.findViewById(R.id.total_ratings)
    /**
     * Read at construction, before any bind changes the colors, so this stays the layout's own
     * color set.
     */
    var normalTitleColors: ColorStateList = titleView.textColors
    var normalSizeColors: ColorStateList = subtitleView.textColors
    /**
     * Nullable because ContextCompat.getColorStateList may return null for the resource.
     */
    var unavailableTextColors: ColorStateList? =
        ContextCompat.getColorStateList(titleView.context, R.color.ic__browse_text_unavailable)
}
