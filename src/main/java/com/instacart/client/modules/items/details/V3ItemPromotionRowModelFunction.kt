/*
 * Turns the promotion model companion's create method into a Function1 value that maps an item
 * price to an optional promotion model.
 */
package com.instacart.client.modules.items.details

internal class V3ItemPromotionRowModelFunction(
  private val receiver: com.instacart.client.itemdetail.model.ICItemPromotionModel.Companion
) : Function1<com.instacart.client.api.items.ICItemPrice,
    com.instacart.client.itemdetail.model.ICItemPromotionModel?> {
  /**
   * Pure delegation, so a null result reaches the caller.
   */
  override fun invoke(price: com.instacart.client.api.items.ICItemPrice):
      com.instacart.client.itemdetail.model.ICItemPromotionModel? =
      receiver.create(price)
}
