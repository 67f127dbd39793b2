/*
 * Jackson-mapped label paired with an action and an icon name, where absent keys fall back to
 * empty strings and the empty action.
 */
package com.instacart.client.api.checkout.v3.actions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction

data class ICCheckoutLabelAction(
    @JsonProperty("label")
    val label: String = "",
    @JsonProperty("action")
    val action: ICAction = ICAction.EMPTY,
    @JsonProperty("icon")
    val icon: String = ""
) {
    companion object {
        val EMPTY = ICCheckoutLabelAction()
    }
}
