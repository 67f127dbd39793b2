/*
 * Holds one cart item module's data, mapped from snake_case JSON keys by Jackson's @JsonProperty.
 * Every constructor parameter has a default, so a no-argument call builds an all-default instance,
 * which the companion keeps as a shared value.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICTitledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.items.ICV3QtyAttributes
import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.orderahead.ICCartItemUnitConfiguration
import java.math.BigDecimal

/**
 * The tracking fields override ICModule.Data members. Quantity is a BigDecimal starting at zero,
 * and the three nullable fields default to null rather than to an empty object. Equality and copy
 * come from all these properties.
 */
data class ICCartItemModule(
  @JsonProperty("tracking_params")
  override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

  @JsonProperty("tracking_event_names")
  override val trackingEventNames: Map<String, String> = emptyMap(),

  @JsonProperty("cart_collaborator")
  val cartCollaborator: ICCartCollaboratorV3 = ICCartCollaboratorV3.EMPTY,

  @JsonProperty("index")
  val index: Int = 0,

  @JsonProperty("item")
  val item: ICV3Item = ICV3Item.EMPTY,

  @JsonProperty("last_group_item")
  val lastGroupItem: Boolean = false,

  @JsonProperty("qty")
  val qty: BigDecimal = BigDecimal.ZERO,

  @JsonProperty("qty_type")
  val quantityType: ICQtyMeasure? = null,

  @JsonProperty("qty_attributes")
  val qtyAttributes: ICV3QtyAttributes = ICV3QtyAttributes.EMPTY,

  @JsonProperty("pricing")
  val pricing: ICItemPrice = ICItemPrice.EMPTY,

  @JsonProperty("unit_configurations")
  val unitConfigurations: List<ICCartItemUnitConfiguration> = emptyList(),

  @JsonProperty("source_type")
  val sourceType: String = "",

  @JsonProperty("source_value")
  val sourceValue: String = "",

  @JsonProperty("special_instructions")
  val specialInstructions: String = "",

  @JsonProperty("secondary_actions")
  val secondaryActions: List<ICTitledAction> = emptyList(),

  @JsonProperty("delivery_promotion_id")
  val deliveryPromotionId: Long? = null,

  @JsonProperty("clippable_coupon_id")
  val clippableCouponId: Long? = null
) : ICModule.Data {
  companion object {
    /**
     * Since equality is structural, any instance whose properties all hold their defaults equals
     * EMPTY.
     */
    val EMPTY = ICCartItemModule()

    /**
     * Returns that same shared instance on every call instead of building a new one.
     */
    fun empty(): ICCartItemModule = EMPTY
  }
}
