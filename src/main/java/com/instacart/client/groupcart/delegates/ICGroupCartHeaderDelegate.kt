/*
 * Supplies a header row with a fixed layout and nothing to bind, so each HeaderRenderModel item
 * looks the same.
 */
package com.instacart.client.groupcart.delegates

import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

internal class ICGroupCartHeaderDelegate(
) : ICAdapterDelegate<ILSimpleViewHolder<View>, HeaderRenderModel>() {
    /**
     * Claims only HeaderRenderModel items, so other items in the list go to other delegates.
     */
    override fun isForObject(item: Any) = item is HeaderRenderModel

    override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<View> {
        // A plain ILSimpleViewHolder is enough because nothing in the row changes after inflation.
        return ILSimpleViewHolder(parent.inflate<View>(R.layout.ic__group_carts_row_group_cart_header))
    }

    override fun onBind(holder: ILSimpleViewHolder<View>, model: HeaderRenderModel, position: Int) {
        // The header has no data to bind.
    }
}
