/*
 * Describes a churn downgrade module with the same tracking, header, graphics and footer fields as
 * the benefits module, but its content is a list of memberships rather than bullet rows. Each
 * property is read from its snake_case JSON key and defaults to an empty value rather than null.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.express.tiers.model.ICExpressMembership
import com.instacart.client.api.images.ICGraphicsImageList
import com.instacart.client.api.modules.ICModule

data class ICExpressChurnDowngradeModuleData(
  @JsonProperty("tracking_params")
  override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names")
  override val trackingEventNames: Map<String, String> = emptyMap(),
  @JsonProperty("header")
  val header: ICBulletRowV3 = ICBulletRowV3.EMPTY,
  @JsonProperty("graphics_mobile")
  val graphicsMobileList: ICGraphicsImageList = ICGraphicsImageList.EMPTY,
  @JsonProperty("content")
  val content: List<ICExpressMembership> = emptyList(),
  @JsonProperty("footer")
  val footer: List<ICExpressFooterButtonData> = emptyList(),
) : ICModule.Data
