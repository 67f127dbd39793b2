/*
 * Builds the full-screen weights and measures sale row. It takes the regular row model from
 * weightsAndMeasuresV2PriceIds and adds the badge label and the express member discount flag.
 */
package com.instacart.client.modules.items.details

internal class V3ItemWeightsMeasuresSalePriceRowRenderModelFunction(
  private val receiver: com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory
) : Function2<com.instacart.client.api.items.ICV3Item, com.instacart.client.api.items.ICItemPrice,
    com.instacart.client.itemdetail.fullscreen.ICWeightsMeasuresSalePriceRenderModel> {
  override fun invoke(item: com.instacart.client.api.items.ICV3Item, price: com.instacart.client.api.items.ICItemPrice):
      com.instacart.client.itemdetail.fullscreen.ICWeightsMeasuresSalePriceRenderModel {
    // The explicit type shows that this is the same regular row model the weights and measures
    // regular row function returns, reused here as the sale row's base.
    val model: com.instacart.client.itemdetail.fullscreen.ICWeightsMeasuresRegularPriceRenderModel =
        receiver.weightsAndMeasuresV2PriceIds(item, price)
    price.badge?.isSale()
    // Unlike the other full-screen sale row, this label is passed without orEmpty, so it stays
    // null when the badge or its label is missing.
    val label = price.badge?.label
    // True only when a badge is present and reports an express member discount.
    val isExpressMemberDiscount = price.badge?.isExpressMemberDiscount() == true
    return com.instacart.client.itemdetail.fullscreen.ICWeightsMeasuresSalePriceRenderModel(
        model, label, isExpressMemberDiscount)
  }
}
