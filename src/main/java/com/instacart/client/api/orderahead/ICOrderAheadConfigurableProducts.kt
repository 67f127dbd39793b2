/*
 * Holds a configurable product's config id, type and options from JSON; an unset instance has an
 * empty id, the BUILDER type and no options.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonProperty

data class ICOrderAheadConfigurableProducts(
  @JsonProperty("config_id")
  val id: String = "",

  @JsonProperty("config_type")
  val configType: ICOrderAheadConfigurableProductType = ICOrderAheadConfigurableProductType.BUILDER,

  @JsonProperty("options")
  val options: List<ICOrderAheadConfigurableProductsOption> = emptyList()
) {
  companion object {
    val EMPTY = ICOrderAheadConfigurableProducts()
  }
}
