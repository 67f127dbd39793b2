/*
 * Maps a tokenization reply's error code and message, both defaulting to empty strings.
 */
package com.instacart.client.api.account

import com.fasterxml.jackson.annotation.JsonProperty

data class ICEbtTokenizationResponse(
    @JsonProperty("ErrorCode") val code: String = "",
    @JsonProperty("ErrorMessage") val message: String = ""
)
