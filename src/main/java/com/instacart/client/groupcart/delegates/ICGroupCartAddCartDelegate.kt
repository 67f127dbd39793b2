/*
 * Adapter delegate that claims the CreateGroupCartRenderModel singleton and inflates a create-cart
 * row whose view holder forwards taps to the listener.
 */
package com.instacart.client.groupcart.delegates

import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

/**
 * Renders a button which creates a new group cart
 */
class ICGroupCartAddCartDelegate(
    val listener: ICGroupCartAddCartListener
) : ICAdapterDelegate<ICGroupCartAddCartViewHolder, CreateGroupCartRenderModel>() {

    /**
     * Matching is by type only, and since the model is an object every such entry is the same
     * instance.
     */
    override fun isForObject(item: Any): Boolean = item is CreateGroupCartRenderModel

    /**
     * The listener given at construction goes to every holder created, so all create rows report
     * to it.
     */
    override fun onCreate(parent: ViewGroup): ICGroupCartAddCartViewHolder {
        return ICGroupCartAddCartViewHolder(
            view = parent.inflate(R.layout.ic__group_carts_row_create_cart),
            listener = listener
        )
    }

    override fun onBind(holder: ICGroupCartAddCartViewHolder, model: CreateGroupCartRenderModel, position: Int) {
        //Intentionally Empty
    }
}
