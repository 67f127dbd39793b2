package com.instacart.client.retailerrow

import android.view.ViewGroup
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.retailerrow.pickup.ICRetailerRowView
import com.instacart.client.starmarket.R

class ICRetailerRowDelegateFactoryImpl(
) : ICRetailerRowDelegateFactory {
    override fun createAdapterDelegate(itemWidth: Int): ICAdapterDelegate<*, ICRetailerRowRenderModel> {
        return ICAdapterDelegate.builder<ICRetailerRowRenderModel, ICRetailerRowView>(differ = ICRetailerRowDiffer()) {
            val itemView = inflate(R.layout.ic__storechooser_pickup_row_retailer) as ICRetailerRowView
            // Casts to MarginLayoutParams, so the inflated layout must get margin-capable params
            // from its parent.
            itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = itemWidth
            }
            itemView.setBackgroundResource(R.color.ic__surface)

            // The click listener is reset on every bind, so a recycled view never fires a previous
            // row's callback.
            bind { model ->
                itemView.bind(model.data)
                itemView.setOnClickListener(model.onClick)
            }
        }
    }
}
