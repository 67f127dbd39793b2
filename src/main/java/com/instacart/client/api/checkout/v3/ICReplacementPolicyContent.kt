package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Used to display text for the replacement options
 */
data class ICReplacementPolicyContent(
    @JsonProperty("button_text") val buttonText: String = "",
    @JsonProperty("option_display_text") val optionText: String = ""
)
