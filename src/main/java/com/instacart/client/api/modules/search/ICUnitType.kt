/*
 * Pairs a unit's value with its label, each defaulting to an empty string.
 */
package com.instacart.client.api.modules.search

import com.fasterxml.jackson.annotation.JsonProperty

data class ICUnitType(
    @JsonProperty("value")
    val value: String = "",
    @JsonProperty("label")
    val label: String = ""
)
