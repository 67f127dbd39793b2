/*
 * Holds the views of a personal cart row. Clicks are wired once, at creation, to whatever model
 * the delegate last bound.
 */
package com.instacart.client.groupcart.delegates

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.starmarket.R

internal class ICGroupCartPersonalCartViewHolder(
    itemView: View,
    listener: ICPersonalCartListener
) : RecyclerView.ViewHolder(itemView) {
    val contentView: TextView = itemView.findViewById(R.id.ic__group_cart_personal_cart_content)
    val currentCartStripe: View = itemView.findViewById(R.id.ic__group_cart_current_cart_stripe)
    val title: TextView = itemView.findViewById(R.id.ic_group_cart_personal_cart_title)

    /**
     * Assigned by the delegate on each bind. A click before the first bind would throw, because
     * the property is still uninitialized.
     */
    lateinit var model: ICPersonalCartRenderModel

    init {
        // Reads model at click time, not at creation, so a recycled holder reports the item it now
        // shows.
        itemView.setOnClickListener { listener.onPersonalCartClick(model) }
        itemView.background = ICRippleUtils.rounded(itemView, null)

        val context = itemView.context
        // The stripe colour is set once here; binding only toggles its visibility.
        currentCartStripe.setBackgroundColor(ICAppStylingConfigProvider.getStyle(context).textActionStyle.actionColor)
    }
}
