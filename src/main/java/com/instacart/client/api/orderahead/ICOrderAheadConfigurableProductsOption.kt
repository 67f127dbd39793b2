/*
 * Jackson-mapped model of one configurable option of a product and the items that can be picked
 * for it.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field except type has a default, so keys missing from the JSON fall back to empty text,
 * empty lists or false.
 */
data class ICOrderAheadConfigurableProductsOption(
    @JsonProperty("config_option_id") val id: String = "",
    @JsonProperty("name") val name: String = "",
    @JsonProperty("type") val type: ICOrderAheadConfigurableProductsOptionType,
    @JsonProperty("items") val items: List<ICOrderAheadConfigurableProductsOptionItem> = listOf(),
    @JsonProperty("mandatory") val mandatory: Boolean = false,
    @JsonProperty("required_configuration_options") val requiredConfigurationOptions: List<List<String>> = listOf()
)
