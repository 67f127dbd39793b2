/*
 * Wraps the factory's weightsAndMeasuresV2Price method as a Function2, which produces the weights
 * and measures regular price render model from an item and its price.
 */
package com.instacart.client.modules.items.details

internal class V3ItemWeightsMeasuresRegularPriceRenderModelFunction(
  private val receiver: com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory
) : Function2<com.instacart.client.api.items.ICV3Item, com.instacart.client.api.items.ICItemPrice,
    com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory.WeightsMeasuresRegularPriceRenderModel>
 {
  /**
   * Pure delegation: item and price are passed in order, and the factory's non-null result is
   * returned.
   */
  override fun invoke(item: com.instacart.client.api.items.ICV3Item, price: com.instacart.client.api.items.ICItemPrice):
      com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory.WeightsMeasuresRegularPriceRenderModel =
      receiver.weightsAndMeasuresV2Price(item, price)
}
