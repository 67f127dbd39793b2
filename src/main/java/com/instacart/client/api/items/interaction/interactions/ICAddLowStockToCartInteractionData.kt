/*
 * Holds the low-stock container path, read from the JSON key low_stock_container_path, as
 * interaction data.
 */
package com.instacart.client.api.items.interaction.interactions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.items.interaction.ICInteraction

data class ICAddLowStockToCartInteractionData(
    @JsonProperty("low_stock_container_path")
    val containerPath: String
) : ICInteraction.Data
