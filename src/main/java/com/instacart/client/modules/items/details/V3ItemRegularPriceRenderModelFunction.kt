/*
 * Turns the price factory's regular-price method into a Function2 over item and price, so the
 * regular price render model can be built by calling this object like a function.
 */
package com.instacart.client.modules.items.details

internal class V3ItemRegularPriceRenderModelFunction(
  private val receiver: com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory
) : Function2<com.instacart.client.api.items.ICV3Item, com.instacart.client.api.items.ICItemPrice,
    com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory.RegularPriceRenderModel>
 {
  /**
   * Returns the factory's non-null model directly.
   */
  override fun invoke(item: com.instacart.client.api.items.ICV3Item, price: com.instacart.client.api.items.ICItemPrice):
      com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory.RegularPriceRenderModel =
      receiver.createRegularPriceRenderModel(item, price)
}
