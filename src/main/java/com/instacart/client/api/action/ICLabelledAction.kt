/*
 * Binds an icon, labels and an action from JSON, with emptiness checked against a default
 * instance.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty

data class ICLabelledAction(
    @JsonProperty("icon") val icon: String = "",
    @JsonProperty("label") val label: String = "",
    @JsonProperty("label_selected") val labelSelected: String = "",
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY
) {
    /**
     * Data-class equality: any instance with all four default values counts as empty, not just
     * EMPTY.
     */
    val isEmpty: Boolean
        get() = this == EMPTY

    val isNotEmpty: Boolean
        get() = !isEmpty

    companion object {
        @JvmField
        val EMPTY = ICLabelledAction()
    }
}
