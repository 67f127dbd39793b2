/*
 * Jackson-mapped models for a return-items module: page text, a primary action, a reason picker,
 * the returnable items and an optional group of returned items. Every parameter has a default, so
 * a payload missing a key still yields empty strings, empty lists or EMPTY instances.
 */
package com.instacart.client.api.returns

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule
import java.math.BigDecimal
import java.math.BigInteger

data class ICReturnItemsData(
  @JsonProperty("title") val title: String = "",
  @JsonProperty("header") val header: String = "",
  @JsonProperty("primary_button") val primaryButton: ICLabelledAction = ICLabelledAction.EMPTY,
  @JsonProperty("return_reasons") val returnReasons: ReturnReasons = ReturnReasons.EMPTY,
  @JsonProperty("items") val items: List<ReturnItem> = emptyList(),
  @JsonProperty("returned_items") val returnedItems: ReturnedItems? = null,
  @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {

  data class ReturnReasons(
    @JsonProperty("header") val header: String = "",
    @JsonProperty("primary_button_text") val buttonText: String = "",
    @JsonProperty("reasons") val reasons: List<Reason> = emptyList(),
  ) {
    companion object {
      /**
       * One shared instance, used as the default for returnReasons when that key is absent.
       */
      val EMPTY = ReturnReasons()
    }
  }

  data class Reason(
    @JsonProperty("value") val value: String = "",
    @JsonProperty("label") val label: String = ""
  ) {
    /**
     * Set once at construction by an exact, case-sensitive match, so "Other" gives false; as a
     * body property it is left out of equals, hashCode and copy.
     */
    val isOther: Boolean = value == "other"
  }

  data class ReturnItem(
    @JsonProperty("item") val item: ICV3Item = ICV3Item.EMPTY,
    @JsonProperty("return_unit_ids") val unitIds: List<BigInteger> = emptyList(),
    @JsonProperty("is_selected") val selected: Boolean = false,
    @JsonProperty("selected_qty") val selectedQuantity: Int = 0,
    @JsonProperty("return_reason") val reason: String = "",
    @JsonProperty("other_return_reason") val otherReturnReason: String? = null,
    @JsonProperty("order_item_id") val orderItemId: String = "",
    @JsonProperty("return_status") val returnStatus: String = "",
    @JsonProperty("returned_qty") val returnedQuantity: BigDecimal = BigDecimal.ONE
  )

  /**
   * Reuses ReturnItem, so returned entries carry the same fields as returnable ones.
   */
  data class ReturnedItems(
    @JsonProperty("header") val header: String = "",
    @JsonProperty("items") val items: List<ReturnItem> = emptyList()
  )
}
