/*
 * Holds a module's optional order prompt, made of a bullet string and formatted text, plus a flag
 * saying whether a last order exists. Implementing ICModule.Data makes it carry tracking params
 * and event names.
 */
package com.instacart.client.api.express.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressAccountOrderPrompt(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("order_prompt") val prompt: Prompt? = null,
    @JsonProperty("has_last_order") val hasLastOrder: Boolean = false
) : ICModule.Data {

  data class Prompt(
      @JsonProperty("bullet") val bullet: String = "",
      @JsonProperty("formatted_text") val text: ICFormattedText? = null
  )
}
