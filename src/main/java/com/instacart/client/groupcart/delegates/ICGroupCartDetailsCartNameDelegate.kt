/*
 * Adapter delegate for the cart-name row: it inflates the row, hands the listener to the holder,
 * and on bind copies only the name text.
 */
package com.instacart.client.groupcart.delegates

import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

/**
 * Item to render the name of the group cart
 */
class ICGroupCartDetailsCartNameDelegate(val listener: ICGroupCartDetailsCartNameListener) :
    ICAdapterDelegate<ICGroupCartDetailsCartNameViewHolder, GroupCartNameRenderModel>() {

    override fun isForObject(item: Any): Boolean = item is GroupCartNameRenderModel

    override fun onCreate(parent: ViewGroup): ICGroupCartDetailsCartNameViewHolder {
        val itemView = parent.inflate<View>(R.layout.ic__group_cart_details_row_group_cart_name)
        return ICGroupCartDetailsCartNameViewHolder(itemView, listener)
    }

    /**
     * Styling and tap handling are set up in the holder's constructor, so binding only updates the
     * text and reused holders keep them.
     */
    override fun onBind(holder: ICGroupCartDetailsCartNameViewHolder, model: GroupCartNameRenderModel, position: Int) {
        holder.cartNameView.text = model.groupCartName
    }

}
