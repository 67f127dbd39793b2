/*
 * Holds the JSON-mapped request details of an add-to-order interaction: label, path, method,
 * existing order deliveries, a loosely typed params map and tracking data. The cart and warehouse
 * id are read out of params when the object is built. replaceQuantity returns a changed copy of
 * params with one item's quantity updated and leaves the stored map as it is.
 */
package com.instacart.client.api.items.interaction.interactions

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICExistingOrderDelivery
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.interaction.ICInteraction
import com.instacart.client.api.v2.ICBirthdateParameter
import com.instacart.client.logging.ICLog
import java.math.BigDecimal
import java.util.Date

data class ICOrderSuccessAddToOrderInteractionData(
    @JsonProperty("label")
    val label: String = "",
    @JsonProperty("path")
    val path: String = "",
    @JsonProperty("method")
    val method: String = "",
    @JsonProperty("order_deliveries")
    val orderDeliveries: List<ICExistingOrderDelivery> = emptyList(),
    @JsonProperty("params")
    val params: Map<String, Any?> = emptyMap(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICInteraction.Data, ICTrackable {

    /**
     * Null when params has no "cart" entry or that entry is not a map.
     */
    @JsonIgnore
    val cart = params[PARAM_CART] as? Map<*, *>

    /**
     * Empty when the cart is missing or its warehouse id is not a string.
     */
    @JsonIgnore
    val warehouseId = (cart?.get(PARAM_WAREHOUSE_ID) as? String) ?: ""

    // Returns a copy of params in which the matching item node carries the new quantity.
    fun replaceQuantity(legacyItemId: ICLegacyItemId, isAdd: Boolean? = null, newQuantity: BigDecimal, itemTrackingParams: ICTrackingParams, birthDate: Date? = null): Map<String, Any?> {
      val items = params["items"] as? List<*>
      // Only the first element whose item_id equals legacyItemId.value is used, and an element
      // that is not a map throws here.
      val itemNode = items?.find { (it as Map<String, Any?>).get("item_id") == legacyItemId.value } as? Map<String, Any?>

      // Missing items or no match logs and returns the original params unchanged.
      if (itemNode == null) {
        ICLog.e("could not find itemNode for $this")
        return params
      }

      val updatedItemNode = itemNode.toMutableMap().apply {
        put("qty", newQuantity)
        // Featured-item tracking is copied only when isAdd is true, and null counts as false.
        if (isAdd == true) {
          itemTrackingParams.all["featured_item"]?.let {
            put("featured_item_tracking_params", it)
          }
        }
      }

      return params.toMutableMap().apply {
        // items cannot be null here, because itemNode was found in it; remove then add moves the
        // updated node to the end of the list.
        put("items", items!!
            .toMutableList()
            .apply {
              remove(itemNode)
              add(updatedItemNode)
            }
        )
        if (birthDate != null) {
          ICBirthdateParameter(birthDate).apply(this)
        }
      }
    }

    companion object {
      private const val PARAM_CART = "cart"

      private const val PARAM_WAREHOUSE_ID = "warehouse_id"
    }
}
