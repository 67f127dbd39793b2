/*
 * Jackson model of a storefront announcement header, with empty-string and ICAction.EMPTY defaults
 * so no field is null.
 */
package com.instacart.client.api.announcements

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction

data class ICAnnouncementsStoreFrontHeader(
  @JsonProperty("async_data_path")
  val asyncDataPath: String = "",
  @JsonProperty("icon_type")
  val iconType: String = "",
  @JsonProperty("action")
  val action: ICAction = ICAction.EMPTY
)
