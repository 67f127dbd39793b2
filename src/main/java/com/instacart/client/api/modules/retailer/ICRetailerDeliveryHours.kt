/*
 * One name/value delivery-hours entry read from JSON.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class ICRetailerDeliveryHours(
    @JsonProperty("name") val name: String = "",
    @JsonProperty("value") val value: String = ""
) {
    /**
     * True for "closed" in any letter case, e.g. "CLOSED"; JsonIgnore on the getter keeps this
     * derived flag out of serialized JSON.
     */
    @get:JsonIgnore
    val isClosed: Boolean
        get() = value.equals("closed", ignoreCase = true)
}
