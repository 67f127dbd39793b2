/*
 * Module data that pairs a product with its retailer actions, plus the tracking params and event
 * names it overrides from ICModule.Data. Each field has an empty default, and product falls back
 * to the shared ICV3Product.EMPTY instance.
 */
package com.instacart.client.api.products.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.search.ICRetailerAction
import com.instacart.client.api.products.ICV3Product

data class ICProductDetailData(
    @JsonProperty("product") val product: ICV3Product = ICV3Product.EMPTY,
    @JsonProperty("retailer_actions") val retailerActions: List<ICRetailerAction> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
