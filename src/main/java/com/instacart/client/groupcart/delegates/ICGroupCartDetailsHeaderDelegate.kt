/*
 * Shows the static 'Details' title row for the DetailsHeaderRenderModel singleton, using a generic
 * simple holder because nothing varies per bind.
 */
package com.instacart.client.groupcart.delegates

import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

/**
 * Item to render the title 'Details'
 */
class ICGroupCartDetailsHeaderDelegate : ICAdapterDelegate<ILSimpleViewHolder<View>, DetailsHeaderRenderModel>() {

    override fun isForObject(item: Any): Boolean = item is DetailsHeaderRenderModel

    /**
     * The holder only wraps the inflated layout, and all text comes from that layout, which is why
     * onBind does nothing.
     */
    override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<View> {
        return ILSimpleViewHolder(parent.inflate<View>(R.layout.ic__group_cart_details_row_details_header))
    }

    override fun onBind(holder: ILSimpleViewHolder<View>, model: DetailsHeaderRenderModel, position: Int) {
        // Intentionally empty
    }

}
