/*
 * Holds the JSON shape of an upcoming delivery summary: formatted heading, address and date text,
 * an optional animation and a labelled action.
 */
package com.instacart.client.api.delivery

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.modules.text.ICFormattedText

data class ICUpcomingDeliveryDetails(
  @JsonProperty("heading") val heading: ICFormattedText = ICFormattedText.EMPTY,
  @JsonProperty("address") val address: ICFormattedText = ICFormattedText.EMPTY,
  @JsonProperty("date") val date: ICFormattedText = ICFormattedText.EMPTY,
  @JsonProperty("animation") val animation: Animation? = null,
  @JsonProperty("label_action") val labelAction: ICLabelledAction = ICLabelledAction.EMPTY
) {
  /**
   * Pairs an action with the path of the animation asset to play.
   */
  data class Animation(
    @JsonProperty("action")val action: ICAction = ICAction.EMPTY,
    @JsonProperty("animation_path") val animationPath: String = ""
  )
}
