/*
 * Holds the JSON-mapped data for rating one replacement, pairing the ordered item with the item
 * that replaced it: the order item id, a label and BigDecimal quantity for each side, and both
 * ICV3Item values, plus the tracking fields required by ICModule.Data.
 */
package com.instacart.client.api.modules.rating

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule
import java.math.BigDecimal

data class ICReplacementRatingItemData(
  @JsonProperty("order_item_id")
  val orderItemId: String = "",
  @JsonProperty("item_qty")
  val itemQuantity: BigDecimal = BigDecimal.ZERO,
  @JsonProperty("item_label")
  val itemLabel: String = "",
  @JsonProperty("replacement_item_label")
  val replacementItemLabel: String = "",
  @JsonProperty("replacement_item_qty")
  val replacementItemQuantity: BigDecimal = BigDecimal.ZERO,
  @JsonProperty("item")
  val item: ICV3Item = ICV3Item.EMPTY,
  @JsonProperty("replacement_item")
  val replacementItem: ICV3Item = ICV3Item.EMPTY,
  @JsonProperty("tracking_params")
  override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names")
  override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
  companion object {
    /**
     * Built from defaults alone, so its id and labels are empty, both quantities are zero, and
     * both items are ICV3Item.EMPTY.
     */
    val EMPTY = ICReplacementRatingItemData()
  }
}
