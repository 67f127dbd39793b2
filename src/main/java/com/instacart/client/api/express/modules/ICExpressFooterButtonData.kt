/*
 * Models a footer button from JSON: an optional action, plus cta and message text that default to
 * empty strings.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction

data class ICExpressFooterButtonData(
    @JsonProperty("action") val action: ICAction? = null,
    @JsonProperty("cta") val cta: String = "",
    @JsonProperty("message") val message: String = ""
)
