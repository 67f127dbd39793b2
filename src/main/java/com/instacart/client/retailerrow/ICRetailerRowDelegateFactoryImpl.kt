/*
 * Builds a recycler adapter delegate that inflates a retailer row view once per view holder. It
 * then gives that view the requested width and a surface background. On each bind it pushes the
 * model's data and click action into the view. ICRetailerRowDiffer decides when rows count as the
 * same or changed.
 */
package com.instacart.client.retailerrow

import android.view.ViewGroup
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.retailerrow.pickup.ICRetailerRowView
import com.instacart.client.starmarket.R

class ICRetailerRowDelegateFactoryImpl(
) : ICRetailerRowDelegateFactory {
    override fun createAdapterDelegate(itemWidth: Int): ICAdapterDelegate<*, ICRetailerRowRenderModel> {
        return ICAdapterDelegate.builder<ICRetailerRowRenderModel>(differ = ICRetailerRowDiffer()).build { arguments ->
            val itemView = arguments.inflate<ICRetailerRowView>(R.layout.ic__storechooser_pickup_row_retailer)
            // The cast requires the inflated view to have margin layout params and throws
            // ClassCastException otherwise; the given width replaces whatever width the layout
            // declared.
            itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = itemWidth
            }
            itemView.setBackgroundResource(R.color.ic__surface)

            ICViewInstance(itemView) { model ->
                itemView.bind(model.data)
                itemView.setOnClickListener(model.onClick)
            }
        }
    }
}
