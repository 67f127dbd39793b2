/*
 * Describes one order item with its replacement rows, typed actions and a replacement policy
 * string, all read from JSON with a default for every key; the policy string is parsed once at
 * construction, and the tracking fields come through ICTrackable.
 */
package com.instacart.client.api.modules.replacement

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICTypedAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICLegacyItemId

data class ICItemReplacementPair(
    @param:JsonProperty("order_item_id") val orderItemId: ICLegacyItemId = ICLegacyItemId.EMPTY,
    @param:JsonProperty("above_fold") val aboveFold: Boolean = true,
    @param:JsonProperty("item_row") val itemRow: ICReplacementItemRow = ICReplacementItemRow.EMPTY,
    @param:JsonProperty("secondary_item_row") val secondaryItemRow: ICReplacementItemRow = ICReplacementItemRow.EMPTY,
    @param:JsonProperty("typed_actions") val typedActions: List<ICTypedAction> = emptyList(),
    @param:JsonProperty("replacement_policy") val policy: String = "",
    @param:JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @param:JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICTrackable {

  /**
   * Runs in the constructor, so a copy() with a different policy parses it again; fromString
   * decides what an empty policy maps to.
   */
  val defaultReplacementPolicy = ICReplacementPolicy.fromString(policy)

  companion object {
    val EMPTY = ICItemReplacementPair()
  }
}
