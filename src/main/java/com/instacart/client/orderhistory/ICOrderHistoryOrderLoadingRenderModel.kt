package com.instacart.client.orderhistory

import com.instacart.client.models.ICIdentifiable

/**
 * A skeleton row shown in place of an order while the order history loads.
 */
data class ICOrderHistoryOrderLoadingRenderModel(
    override val id: String
) : ICIdentifiable
