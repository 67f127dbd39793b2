/*
 * Exposes the factory's weightsAndMeasuresV2PriceIds method as a Function2 from item and price to
 * the full-screen weights and measures regular price row model.
 */
package com.instacart.client.modules.items.details

internal class V3ItemWeightsMeasuresRegularPriceRowRenderModelFunction(
  private val receiver: com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory
) : Function2<com.instacart.client.api.items.ICV3Item, com.instacart.client.api.items.ICItemPrice,
    com.instacart.client.itemdetail.fullscreen.ICWeightsMeasuresRegularPriceRenderModel> {
  /**
   * Returns the factory result directly. The matching sale row function makes the same call to
   * build its base model.
   */
  override fun invoke(item: com.instacart.client.api.items.ICV3Item, price: com.instacart.client.api.items.ICItemPrice):
      com.instacart.client.itemdetail.fullscreen.ICWeightsMeasuresRegularPriceRenderModel =
      receiver.weightsAndMeasuresV2PriceIds(item, price)
}
