/*
 * Jackson-bound tab entry pairing a label and icon type with an action and optional extra data.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction

data class ICTabSection(
    @JsonProperty("label") val label: String = "",
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
    @JsonProperty("icon_type") val iconType: String = "",
    @JsonProperty("data") val data: ICTabSectionData? = null
)
