/*
 * Jackson-bound tooltip content; the JSON key body_text maps to the text property.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.images.ICImageModel

data class ICTooltipData(
    @JsonProperty("body_text") val text: String = "",
    @JsonProperty("icon") val icon: ICImageModel? = null,
    @JsonProperty("view_action") val viewAction: ICAction? = null
)
