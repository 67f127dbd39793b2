/*
 * Holds a titled list of search terms that Jackson reads from JSON.
 */
package com.instacart.client.api.modules.search

import com.fasterxml.jackson.annotation.JsonProperty

data class ICBadTerms(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("terms") val terms: List<String> = emptyList()
)
