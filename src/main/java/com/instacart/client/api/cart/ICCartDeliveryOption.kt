/*
 * Carries a delivery option's summary text, which is empty when its key is absent.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty

data class ICCartDeliveryOption(
    @JsonProperty("summary")
    val summary: String = "",
)
