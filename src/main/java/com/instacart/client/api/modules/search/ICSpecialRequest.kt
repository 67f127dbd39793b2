/*
 * Holds a special request's label, button text and action, which default to empty strings and
 * ICAction.EMPTY.
 */
package com.instacart.client.api.modules.search

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction

data class ICSpecialRequest(
    @JsonProperty("label")
    val label: String = "",
    @JsonProperty("button_text")
    val buttonText: String = "",
    @JsonProperty("action")
    val action: ICAction = ICAction.EMPTY,
)
