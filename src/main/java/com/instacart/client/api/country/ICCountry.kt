package com.instacart.client.api.country

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @param attributes - Includes "current" for the current country.
 * @param name Ex: United States
 * @param alpha2 Ex: US for the United States
 */
data class ICCountry(
    @JsonProperty("attributes") val attributes: Set<String> = emptySet(),
    @JsonProperty("base_url") val baseUrl: String = "",
    @JsonProperty("name") val name: String = "",
    @JsonProperty("alpha_2") val alpha2: String = "",
    @JsonProperty("postal_code_patterns") val postalCodePatterns: List<List<String>> = emptyList()
) {
    /**
     * Computed once at construction from attributes and kept out of JSON, so it is never read from
     * or written as a field.
     */
    @JsonIgnore val isCurrent = attributes.contains(ATTRIBUTE_CURRENT)

    companion object {
        const val ATTRIBUTE_CURRENT = "current"
        val EMPTY = ICCountry()
    }
}
