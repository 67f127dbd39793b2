/*
 * Holds optional EBT text and aria text; EMPTY is one shared instance with both null.
 */
package com.instacart.client.api.items

import com.fasterxml.jackson.annotation.JsonProperty

data class ICItemEbtAttributes(
    @JsonProperty("text") val text: String? = null,
    @JsonProperty("text_aria") val textAria: String? = null,
) {
    companion object {
        val EMPTY: ICItemEbtAttributes = ICItemEbtAttributes()
    }
}
