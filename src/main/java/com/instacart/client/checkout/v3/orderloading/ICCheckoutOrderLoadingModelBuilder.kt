package com.instacart.client.checkout.v3.orderloading

import com.instacart.client.checkout.v3.ICModelBuilder

/**
 * The order-loading row shows in the placing-order overlay, so it adds no models to the list.
 */
class ICCheckoutOrderLoadingModelBuilder : ICModelBuilder<Any> {
    override fun isForObject(item: Any): Boolean = item is ICCheckoutOrderLoadingState

    override fun build(item: Any): List<Any> = emptyList()
}
