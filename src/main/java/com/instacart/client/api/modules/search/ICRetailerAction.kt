/*
 * Pairs a retailer with an action from JSON, and each one defaults to its type's EMPTY value.
 */
package com.instacart.client.api.modules.search

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.retailer.ICRetailer

data class ICRetailerAction(
    @JsonProperty("retailer") val retailer: ICRetailer = ICRetailer.EMPTY,
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY
) {
    companion object {
        /**
         * Shared instance built from all defaults.
         */
        val EMPTY = ICRetailerAction()
    }
}
