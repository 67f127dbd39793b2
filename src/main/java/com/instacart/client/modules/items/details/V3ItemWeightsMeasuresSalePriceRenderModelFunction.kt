/*
 * Builds the weights and measures sale price model by wrapping the factory's weights and measures
 * regular model with the badge label and an express member discount flag. The steps match those of
 * the plain sale price function.
 */
package com.instacart.client.modules.items.details

internal class V3ItemWeightsMeasuresSalePriceRenderModelFunction(
  private val receiver: com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory
) : Function2<com.instacart.client.api.items.ICV3Item, com.instacart.client.api.items.ICItemPrice,
    com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory.WeightsMeasuresSalePriceRenderModel> {
  override fun invoke(item: com.instacart.client.api.items.ICV3Item, price: com.instacart.client.api.items.ICItemPrice):
      com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory.WeightsMeasuresSalePriceRenderModel {
    // The base model comes from weightsAndMeasuresV2Price, not from createRegularPriceRenderModel,
    // so this sale model wraps the weights and measures form of the price.
    val model = receiver.weightsAndMeasuresV2Price(item, price)
    price.badge?.isSale()
    val label = price.badge?.label
    // A missing badge yields null through the safe call, and the equality check turns that null
    // into false.
    val isExpressMemberDiscount = price.badge?.isExpressMemberDiscount() == true
    return com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory.WeightsMeasuresSalePriceRenderModel(
        model, label, isExpressMemberDiscount)
  }
}
