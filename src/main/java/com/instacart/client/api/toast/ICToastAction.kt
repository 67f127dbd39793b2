/*
 * A toast's button: a label, the action it triggers and an optional icon, each with a default.
 */
package com.instacart.client.api.toast

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.images.ICColoredIcon

data class ICToastAction(
    @JsonProperty("label")
    val label: String = "",
    @JsonProperty("action")
    val action: ICAction = ICAction.EMPTY,
    @JsonProperty("icon")
    val icon: ICColoredIcon? = null
) {
    companion object {
        /**
         * Shared instance with every field at its default.
         */
        val EMPTY = ICToastAction()
    }
}
