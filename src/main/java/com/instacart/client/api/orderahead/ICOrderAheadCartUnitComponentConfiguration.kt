/*
 * Pairs a config option id with a config option item id, both required non-null strings bound to
 * JSON keys.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonProperty

data class ICOrderAheadCartUnitComponentConfiguration(
    @JsonProperty("config_option_id")
    val configOptionId: String,

    @JsonProperty("config_option_item_id")
    val configOptionItemId: String
)
