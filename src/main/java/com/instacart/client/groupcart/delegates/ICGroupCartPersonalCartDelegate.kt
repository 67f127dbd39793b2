/*
 * Binds an ICPersonalCartRenderModel into a personal cart row. onCreate builds the view holder and
 * passes it the listener. onBind then stores the model on the holder, so the row's click listener
 * reports the current item, and fills the item count, active-cart stripe and title.
 */
package com.instacart.client.groupcart.delegates

import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

internal class ICGroupCartPersonalCartDelegate(
    private val listener: ICPersonalCartListener
) : ICAdapterDelegate<ICGroupCartPersonalCartViewHolder, ICPersonalCartRenderModel>() {
    override fun isForObject(item: Any) = item is ICPersonalCartRenderModel

    override fun onCreate(parent: ViewGroup): ICGroupCartPersonalCartViewHolder {
        return ICGroupCartPersonalCartViewHolder(
            itemView = parent.inflate(R.layout.ic__group_carts_row_personal_cart),
            listener = listener
        )
    }

    override fun onBind(holder: ICGroupCartPersonalCartViewHolder, model: ICPersonalCartRenderModel, position: Int) {
        // Must be set before any click, because the holder's click listener reads this lateinit
        // property when tapped.
        holder.model = model

        val resources = holder.contentView.resources
        val numItems = model.numberOfItems

        // Zero uses its own string rather than the plural resource. For 3 items, getQuantityString
        // picks the plural form for 3 and puts 3 into its format argument.
        holder.contentView.text =
            if (numItems == 0) {
                resources.getText(R.string.ic__group_cart_number_of_items_none)
            } else {
                resources.getQuantityString(
                    R.plurals.ic__group_cart_number_of_items,
                    numItems,
                    numItems
                )
            }
        // INVISIBLE keeps the stripe's layout space, so rows line up whether or not they are the
        // active cart.
        holder.currentCartStripe.visibility =
            if (model.isActiveCart) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        holder.title.text = model.description
    }
}
