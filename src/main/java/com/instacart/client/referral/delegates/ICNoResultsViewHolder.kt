package com.instacart.client.referral.delegates

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R

class ICNoResultsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The layout's root view is itself the TextView. The cast fails if that root is any other view
     * type.
     */
    val noContactsText = itemView as TextView
    /**
     * The color and template are resolved once per holder, not on every bind.
     */
    val queryColor: Int = ContextCompat.getColor(itemView.context, R.color.ic__referral_query_color)
    val template: CharSequence = itemView.context.getString(R.string.ic__referral_filter_no_results_template)
}
