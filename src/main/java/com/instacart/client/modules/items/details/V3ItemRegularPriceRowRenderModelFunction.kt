/*
 * Builds the full-screen regular price row model directly from fields of the item and the price,
 * without calling the injected factory.
 */
package com.instacart.client.modules.items.details

internal class V3ItemRegularPriceRowRenderModelFunction(
  private val receiver: com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory
) : Function2<com.instacart.client.api.items.ICV3Item, com.instacart.client.api.items.ICItemPrice,
    com.instacart.client.itemdetail.fullscreen.ICItemRegularPriceRowRenderModel> {
  /**
   * Fields go in constructor order: full price, its label, current price, then the item's affix,
   * price per measure and variable-price disclaimer. A missing current price is passed as empty
   * text rather than null.
   */
  override fun invoke(item: com.instacart.client.api.items.ICV3Item, price: com.instacart.client.api.items.ICItemPrice):
      com.instacart.client.itemdetail.fullscreen.ICItemRegularPriceRowRenderModel =
      com.instacart.client.itemdetail.fullscreen.ICItemRegularPriceRowRenderModel(
          price.fullPrice,
          price.fullPriceLabel,
          price.price ?: "",
          item.priceAffix,
          item.pricePerMeasure,
          item.variablePriceDisclaimer
      )
}
