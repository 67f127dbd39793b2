/*
 * Pairs a display label with an action and exposes the action's type and data; Jackson skips the
 * action field through @JsonIgnore.
 */
package com.instacart.client.api.cart.action

import com.fasterxml.jackson.annotation.JsonIgnore
import com.instacart.client.api.action.ICAction

data class ICLabeledAction(
    val label: String,
    @JsonIgnore
    val action: ICAction
) {
    val type = action.type
    val data = action.data

    /**
     * Data-class equality compares only label and action, so empty means a blank label with
     * ICAction.EMPTY.
     */
    fun isEmpty() = this == EMPTY

    fun isNotEmpty() = !isEmpty()

    companion object {
        @JvmField
        val EMPTY = ICLabeledAction(
            label = "",
            action = ICAction.EMPTY,
        )
    }
}
