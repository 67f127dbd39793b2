/*
 * Describes a churn benefits module as tracking data plus a header row, mobile graphics, nested
 * Content and footer buttons, each bound to a snake_case JSON key. Every property defaults to an
 * empty value, so a module built with no arguments holds nothing to show and has no nulls to
 * check.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICGraphicsImageList
import com.instacart.client.api.modules.ICModule

data class ICExpressChurnBenefitsModuleData(
  @JsonProperty("tracking_params")
  override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names")
  override val trackingEventNames: Map<String, String> = emptyMap(),
  @JsonProperty("header")
  val header: ICBulletRowV3 = ICBulletRowV3.EMPTY,
  @JsonProperty("graphics_mobile")
  val graphicsMobileList: ICGraphicsImageList = ICGraphicsImageList.EMPTY,
  @JsonProperty("content")
  val content: Content = Content.EMPTY,
  @JsonProperty("footer")
  val footer: List<ICExpressFooterButtonData> = emptyList(),
) : ICModule.Data {

  data class Content(
    @JsonProperty("details")
    val details: List<ICBulletRowV3> = emptyList(),
    @JsonProperty("message")
    val message: ICBulletRowV3 = ICBulletRowV3.EMPTY,
  ) {
    companion object {
      /**
       * Shared all-default instance used as the content fallback, with no detail rows and an empty
       * message row.
       */
      val EMPTY = Content()
    }
  }
}
