/*
 * Builds the full-screen sale price row from the factory's regular price model plus the badge
 * label and the express member discount flag.
 */
package com.instacart.client.modules.items.details

internal class V3ItemSalePriceRowRenderModelFunction(
  private val receiver: com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory
) : Function2<com.instacart.client.api.items.ICV3Item, com.instacart.client.api.items.ICItemPrice,
    com.instacart.client.itemdetail.fullscreen.ICItemSalePriceRowRenderModel> {
  override fun invoke(item: com.instacart.client.api.items.ICV3Item, price: com.instacart.client.api.items.ICItemPrice):
      com.instacart.client.itemdetail.fullscreen.ICItemSalePriceRowRenderModel {
    val model = receiver.createRegularPriceRenderModel(item, price)
    price.badge?.isSale()
    val label = price.badge?.label
    // False unless a badge exists and reports an express member discount.
    val isExpressMemberDiscount = price.badge?.isExpressMemberDiscount() == true
    // orEmpty passes empty text instead of null when the badge or its label is missing, so the row
    // never receives a null label.
    return com.instacart.client.itemdetail.fullscreen.ICItemSalePriceRowRenderModel(
        model, label.orEmpty(), isExpressMemberDiscount)
  }
}
