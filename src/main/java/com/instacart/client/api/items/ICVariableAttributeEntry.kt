/*
 * Holds one variable-attribute record read by Jackson, mapping snake_case JSON keys to fields; any
 * absent key leaves an empty string.
 */
package com.instacart.client.api.items

import com.fasterxml.jackson.annotation.JsonProperty

data class ICVariableAttributeEntry(
    @JsonProperty("qty_attr") val qtyAttr: String = "",
    @JsonProperty("text") val text: String = "",
    @JsonProperty("type") val type: String = "",
    @JsonProperty("price_affix") val priceAffix: String = "",
    @JsonProperty("pricing_attr") val pricingAttribute: String = ""
)
