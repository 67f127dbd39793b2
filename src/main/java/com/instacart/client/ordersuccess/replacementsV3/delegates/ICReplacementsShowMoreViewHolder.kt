/*
 * Keeps the show-more row's text view, styled once with the app's primary action color and a
 * rounded ripple, and sends taps to whichever row is bound.
 */
package com.instacart.client.ordersuccess.replacementsV3.delegates

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.ordersuccess.replacementsV3.ICOrderSuccessShowMoreRow
import com.instacart.client.starmarket.R

class ICReplacementsShowMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val text: TextView = itemView.findViewById(R.id.ic__replacement_more_items)
    /**
     * Binding code must set this; while it is null, taps do nothing, and the row is passed to its
     * own onTap.
     */
    var model: ICOrderSuccessShowMoreRow? = null

    init {
        with(text) {
            setTextColor(ICAppStylingConfigProvider.getStyle(context).primaryActionColor)
            background = ICRippleUtils.rounded(this, null)
        }

        // Forwards clicks to the currently bound row
        text.setOnClickListener { model?.let { it.onTap(it) } }
    }
}
