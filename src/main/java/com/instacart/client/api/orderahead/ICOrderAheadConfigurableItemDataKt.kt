/*
 * Classifies an option item's price behavior: each helper compares priceBehaviorType with one enum
 * constant, so a value equal to neither constant makes both helpers return false.
 */
@file:JvmName("ICOrderAheadConfigurableItemDataKt")

package com.instacart.client.api.orderahead

fun ICOrderAheadConfigurableProductsOptionItem.isAdditivePrice(): Boolean {
  return priceBehaviorType == ICOrderAheadConfigurableProductsOptionPriceBehaviorType.ADDITIVE_PRICE
}

fun ICOrderAheadConfigurableProductsOptionItem.isBasePriceOverride(): Boolean {
  return priceBehaviorType == ICOrderAheadConfigurableProductsOptionPriceBehaviorType.BASE_PRICE
}
