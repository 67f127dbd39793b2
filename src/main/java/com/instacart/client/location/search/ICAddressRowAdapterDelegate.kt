/*
 * Lets a recycler adapter inflate and bind the address search row for ICAddressRow items and
 * ignore every other item type.
 */
package com.instacart.client.location.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICAddressRowAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICAddressRow
    }

    override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<ICLocationSearchAddressRowLayout> {
        return ILSimpleViewHolder(parent.inflate(R.layout.ic__location_search_address_row))
    }

    /**
     * isForObject must have matched first, because the casts of item and holder throw for other
     * types. The click handler is set again on each bind, so a recycled view runs the new row's
     * action.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        item as ICAddressRow
        holder as ILSimpleViewHolder<ICLocationSearchAddressRowLayout>
        holder.view.bind(item.address)
        holder.view.setOnClickListener(item.onClick)
    }

}
