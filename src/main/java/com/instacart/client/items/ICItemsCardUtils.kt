package com.instacart.client.items

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.items.core.quantity.ICQuantityType
import com.instacart.client.items.quantity.ICQuantityPickerState

internal object ICItemsCardUtils {

  /*
  Builds the size label of an item from its pricing, its selected quantity option or its size.
   */
  fun createSizeLabel(
      item: ICV3Item,
      itemQuantityState: ICQuantityPickerState
  ): String {
    return when {
      // When this flag is set it takes priority, and a missing pricing unit gives an empty label.
      item.weightsAndMeasuresV2Enabled -> {
        // WEIGHT ITEM SCENARIO ONLY
        item.pricing.pricingUnit ?: ""
      }
      // This branch applies only when a selected option exists and its measure is a weight, so the
      // !! below cannot fail.
      itemQuantityState.quantityType is ICQuantityType.HasOptions && (itemQuantityState.quantityType as ICQuantityType.HasOptions).selected?.measure is ICQtyMeasure.Weight -> {
        // ONLY WEIGHT ITEM SCENARIO
        val selectedOption = (itemQuantityState.quantityType as ICQuantityType.HasOptions).selected!!
        // A pricingAttribute of "secondary_price" selects the secondary price; any other value
        // falls back to the main price.
        val price = if (selectedOption.pricingAttribute == "secondary_price") item.pricing.secondaryPrice else item.pricing.price
        val affix = if (selectedOption.priceAffix == "secondary_price_affix") item.secondaryPriceAffix else item.priceAffix
        "${price ?: ""} $affix"
      }
      else -> {
        // OTHER SIZE LABEL SCENARIO
        item.size ?: ""
      }
    }
  }
}
