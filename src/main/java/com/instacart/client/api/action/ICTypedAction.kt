/*
 * Tags a labelled action and a badge with a free-form type string. findLabeledAction matches list
 * entries by this string.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.retailer.ICBadge

/**
 * The JSON key label_action maps to labeledAction, and a missing key gives ICLabelledAction.EMPTY.
 */
data class ICTypedAction(
    @JsonProperty("type") val type: String = "",
    @JsonProperty("label_action") val labeledAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("badge") val badge: ICBadge = ICBadge.EMPTY
) {
  /**
   * type is a plain String, so these constants only name expected values, and any other string
   * still deserializes.
   */
  companion object {
    const val TYPE_CONFIRM = "confirm"
    const val TYPE_CANCEL = "cancel"
    const val TYPE_AVAILABLE = "available"
    const val TYPE_UNAVAILABLE = "unavailable"
    const val TYPE_PRIMARY = "primary"
    const val TYPE_SECONDARY = "secondary"
    const val TYPE_ACTIVE = "active"
    const val TYPE_NEW = "new"
    const val FLAT_BUTTON = "link_button"
    const val APPROVE_BUTTON = "approve_button"
    /**
     * EMPTY has an empty type, which equals none of the constants above.
     */
    val EMPTY = ICTypedAction()
  }
}
