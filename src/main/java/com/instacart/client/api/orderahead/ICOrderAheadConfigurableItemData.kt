/*
 * Carries a configurable item module's data: the base item, its configurable products, the
 * currently chosen unit configuration, and the tracking fields that ICModule.Data requires. Every
 * property has a default, so EMPTY is a fully defaulted instance.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule

data class ICOrderAheadConfigurableItemData(
  @JsonProperty("base_item")
  val baseItem: ICV3Item = ICV3Item.EMPTY,

  @JsonProperty("configurable_products")
  val configurableProducts: ICOrderAheadConfigurableProducts = ICOrderAheadConfigurableProducts.EMPTY,

  @JsonProperty("unit_configuration")
  val unitConfiguration: ICOrderAheadConfigurableCurrentUnitConfigurations = ICOrderAheadConfigurableCurrentUnitConfigurations.EMPTY,

  @JsonProperty("tracking_params")
  override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

  @JsonProperty("tracking_event_names")
  override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {
  /**
   * True only when configType is PREP_STYLE; configType defaults to BUILDER, so EMPTY yields
   * false.
   */
  val isPrepStyle: Boolean
    get() = configurableProducts.configType == ICOrderAheadConfigurableProductType.PREP_STYLE

  companion object {
    val EMPTY = ICOrderAheadConfigurableItemData()
  }
}
