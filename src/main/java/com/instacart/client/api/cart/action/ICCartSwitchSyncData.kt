/*
 * Payload of a cart-switch action, mapped from JSON by Jackson through the @JsonProperty names: an
 * optional storefront redirect and an optional cart-transfer request, both defaulting to null,
 * plus the tracking fields that ICAction.Data requires.
 */
package com.instacart.client.api.cart.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

data class ICCartSwitchSyncData(
    @JsonProperty("storefront_redirection")
    val storefrontRedirection: StorefrontRedirection? = null,
    @JsonProperty("transfer_cart_to_retailer_mutation")
    val transferCart: TransferCart? = null,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICAction.Data {

    /**
     * Redirect target; both ids default to empty strings, not null.
     */
    data class StorefrontRedirection(
        @JsonProperty("retailer_slug")
        val retailerSlug: String = "",
        @JsonProperty("retailer_id")
        val retailerId: String = ""
    )

    /**
     * Source and destination for a cart transfer; only the destination location id is nullable,
     * and the tracking fields here are separate from the outer ones.
     */
    data class TransferCart(
        @JsonProperty("source_retailer_id")
        val sourceRetailerId: String = "",
        @JsonProperty("dest_retailer_id")
        val destinationRetailerId: String = "",
        @JsonProperty("retailer_inventory_session_token")
        val retailerInventorySessionToken: String = "",
        @JsonProperty("dest_retailer_location_id")
        val destinationRetailerLocationId: String? = null,
        @JsonProperty("tracking_params")
        val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
        @JsonProperty("tracking_event_names")
        val trackingEventNames: Map<String, String> = emptyMap()
    )
}
