/*
 * Builds a sale price render model by wrapping the factory's regular price model with the price
 * badge's label and an express member discount flag. A missing badge gives a null label and a
 * false flag.
 */
package com.instacart.client.modules.items.details

internal class V3ItemSalePriceRenderModelFunction(
  private val receiver: com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory
) : Function2<com.instacart.client.api.items.ICV3Item, com.instacart.client.api.items.ICItemPrice,
    com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory.SalePriceRenderModel> {
  override fun invoke(item: com.instacart.client.api.items.ICV3Item, price: com.instacart.client.api.items.ICItemPrice):
      com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory.SalePriceRenderModel {
    // The regular model is built first and then wrapped, so the sale model carries the same base
    // pricing.
    val model = receiver.createRegularPriceRenderModel(item, price)
    price.badge?.isSale()
    val label = price.badge?.label
    // Comparing to true maps the null from a missing badge to false.
    val isExpressMemberDiscount = price.badge?.isExpressMemberDiscount() == true
    return com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory.SalePriceRenderModel(
        model, label, isExpressMemberDiscount)
  }
}
