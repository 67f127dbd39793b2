/*
 * Holds the actions that initiate and complete the pinpad flow. Each action falls back to
 * ICAction.EMPTY when its key is absent.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction

data class ICInitiateEbtResponse(
    @JsonProperty("initiate_pinpad_action") val initiatePinpadAction: ICAction = ICAction.EMPTY,
    @JsonProperty("complete_pinpad_action") val completePinpadAction: ICAction = ICAction.EMPTY,
)
