/*
 * Pairs a legacy item id with that item's cart unit configurations, read from JSON keys; both
 * fields default to empty values.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.items.ICLegacyItemId

data class ICOrderAheadCartUnitConfiguration(
  @JsonProperty("item_id")
  val legacyItemId: ICLegacyItemId = ICLegacyItemId.EMPTY,

  @JsonProperty("unit_configurations")
  val cartUnitConfigurations: List<ICCartItemUnitConfiguration> = emptyList()
)
