/*
 * Holds a pickup location read from JSON by Jackson, identified through the id that ICIdentifiable
 * requires; missing keys default to empty strings or null.
 */
package com.instacart.client.api.ordersuccess

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.models.ICIdentifiable

/**
 * The JSON key warehouse binds to the retailer property, and both address and retailer may be
 * null.
 */
data class ICV3PickupLocation(
    @JsonProperty("id")
    override val id: String = "",
    @JsonProperty("name")
    val name: String = "",
    @JsonProperty("short_address")
    val shortAddress: String = "",
    @JsonProperty("address")
    val address: ICV3Address? = null,
    @JsonProperty("warehouse")
    val retailer: ICRetailer? = null
) : ICIdentifiable
