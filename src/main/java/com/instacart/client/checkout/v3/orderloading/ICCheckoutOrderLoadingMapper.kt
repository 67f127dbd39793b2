package com.instacart.client.checkout.v3.orderloading

import android.content.Context
import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData
import com.instacart.client.checkout.v3.delegate.ICCheckoutPlacingOrderItemAdapterDelegate

/**
 * Turns the order-placed loading data into the overlay's rows: one row for a single retailer (its
 * header, arrival time and item images), or one row per store of a multi-retailer order.
 */
class ICCheckoutOrderLoadingMapper(private val context: Context) {

    fun toLoadingData(module: ICCheckoutOrderPlacedLoadingData): List<Any> {
        val single = module.singleRetailerBundle
        if (single != null) {
            return listOf(
                ICCheckoutPlacingOrderSingleRetailerAdapterDelegate.RenderModel(
                    header = single.header,
                    arrivalTime = single.arrivalTime,
                    items = single.itemIcons.mapNotNull { icon ->
                        icon.url?.let { ICCheckoutPlacingOrderItemAdapterDelegate.RenderModel(it) }
                    }
                )
            )
        }
        return module.multipleRetailersBundle?.stores.orEmpty().map { store ->
            ICCheckoutPlacingOrderSingleRetailerAdapterDelegate.RenderModel(
                header = store.header,
                arrivalTime = store.arrivalTime,
                items = listOfNotNull(store.icon.url?.let { ICCheckoutPlacingOrderItemAdapterDelegate.RenderModel(it) })
            )
        }
    }
}
