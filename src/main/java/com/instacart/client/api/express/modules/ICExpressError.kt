/*
 * Wraps one error message from JSON, defaulting to an empty string.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty

data class ICExpressError(
    @JsonProperty("message") val message: String = ""
)
