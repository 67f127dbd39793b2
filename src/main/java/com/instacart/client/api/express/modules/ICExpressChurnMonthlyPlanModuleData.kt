/*
 * Holds the parsed data for a module: tracking fields required by ICModule.Data, a header row,
 * mobile graphics, an optional content block and footer buttons, each mapped from its JSON key by
 * @JsonProperty.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICGraphicsImageList
import com.instacart.client.api.modules.ICModule

data class ICExpressChurnMonthlyPlanModuleData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("header") val header: ICBulletRowV3 = ICBulletRowV3.EMPTY,
    @JsonProperty("graphics_mobile") val graphicsMobileList: ICGraphicsImageList = ICGraphicsImageList.EMPTY,
    @JsonProperty("content") val content: Content? = null,
    @JsonProperty("footer") val footer: List<ICExpressFooterButtonData> = emptyList(),
) : ICModule.Data {

  /**
   * Groups a message row, a call-to-action label, a subscription id and an optional action.
   */
  data class Content(
      @JsonProperty("message") val message: ICBulletRowV3 = ICBulletRowV3.EMPTY,
      @JsonProperty("cta") val cta: String = "",
      @JsonProperty("subscription_id") val subscriptionId: String = "",
      @JsonProperty("action") val action: ICAction? = null,
  )
}
