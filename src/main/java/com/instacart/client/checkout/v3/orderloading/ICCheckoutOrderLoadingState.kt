package com.instacart.client.checkout.v3.orderloading

import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.checkout.v3.ICHasAsyncModuleData
import com.instacart.client.models.ICIdentifiable

/**
 * The order-placed loading module's row: its data is fetched once the order is placed (asyncState)
 * and drives the placing-order overlay, not a list row.
 */
data class ICCheckoutOrderLoadingState(
    override val id: String,
    override val asyncState: ICAsyncModuleState,
    val module: ICCheckoutOrderPlacedLoadingData
) : ICIdentifiable, ICHasAsyncModuleData
