/*
 * Shows cart item render models in a RecyclerView: matching items get a holder wrapping an
 * inflated cart item layout, and binding passes the model to that view.
 */
package com.instacart.client.cart.drawer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.modules.cart.ICCartItemView
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICCartItemViewAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is ICCartItemView.RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ILSimpleViewHolder<ICCartItemView>(ICViewGroups.inflate(parent, R.layout.ic__module_view_cart_item))
    }

    /**
     * Both casts rely on onCreate having built the holder and isForObject having matched the item;
     * otherwise they throw.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        ((holder as ILSimpleViewHolder<*>).view as ICCartItemView).showRenderModel(item as ICCartItemView.RenderModel)
    }
}
