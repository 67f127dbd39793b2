/*
 * Jackson-mapped error payload whose message is empty formatted text when the JSON omits it.
 */
package com.instacart.client.api

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.modules.text.ICFormattedText

data class ICError(
    @JsonProperty("message")
    val message: ICFormattedText = ICFormattedText.EMPTY
)
