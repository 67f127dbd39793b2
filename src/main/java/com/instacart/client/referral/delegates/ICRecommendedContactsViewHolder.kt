/*
 * Holds the contacts header's title and search icon and styles the icon once at creation.
 */
package com.instacart.client.referral.delegates

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.starmarket.R
import android.view.View

class ICRecommendedContactsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = itemView.findViewById(R.id.ic__referral_reco_header_row_title)
    val searchIcon: AppCompatImageView = itemView.findViewById(R.id.ic__referral_reco_header_row_search_icon)

    init {
        val context = itemView.context
        val tintColor = ICAppStylingConfigProvider.getStyle(context).primaryActionColor
        // The icon is tinted with the primary action color. mutate() keeps the tint off other
        // users of the same drawable.
        searchIcon.drawable.mutate().setTint(tintColor)
        // The background is replaced with a ripple built from the icon itself.
        searchIcon.background = ICRippleUtils.flat(searchIcon, null)
    }
}
