/*
 * Links a config option item id to its price and nutrition override; when built without one, it
 * shares the single EMPTY override.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonProperty

data class ICOrderAheadConfigurableProductsOptionOverrideOption(
@JsonProperty("config_option_item_id")
val id: String = "",
@JsonProperty("override")
val itemOverride: ICOrderAheadConfigurableProductsOptionOverride = ICOrderAheadConfigurableProductsOptionOverride.EMPTY
)
