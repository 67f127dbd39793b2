/*
 * Renders ICCartStatus items in a RecyclerView as ICCartProgressView rows. onCreate inflates the
 * progress layout into a simple holder. onBind casts that holder back and passes the status to the
 * view's bind, which holds because isForObject routes only ICCartStatus items here.
 */
package com.instacart.client.modules.cart

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.cart.ICCartStatus
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICCartProgressAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean = item is ICCartStatus

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val view = holder as ILSimpleViewHolder<ICCartProgressView>
        (view.view as ICCartProgressView).bind(item as ICCartStatus)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ILSimpleViewHolder<ICCartProgressView>(parent.inflate(R.layout.ic__module_cart_progress) as ICCartProgressView)
    }
}
