/*
 * Carries the JSON-mapped details for choosing an item as a replacement in an order: a label, the
 * order UUID, the original order item id and a legacy item id.
 */
package com.instacart.client.api.items.interaction.interactions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.interaction.ICInteraction

/**
 * Every property has a default, so a no-argument instance holds empty strings and
 * ICLegacyItemId.EMPTY.
 */
data class ICChooseAsReplacementForOrderInteractionData(
  @JsonProperty("label")
  val label: String = "",
  @JsonProperty("order_uuid")
  val orderUuid: String = "",
  @JsonProperty("original_order_item_id")
  val originalOrderItemId: String = "",
  @JsonProperty("legacy_item_id")
  val legacyItemId: ICLegacyItemId = ICLegacyItemId.EMPTY
) : ICInteraction.Data
