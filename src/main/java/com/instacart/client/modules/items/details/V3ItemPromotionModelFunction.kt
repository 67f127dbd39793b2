/*
 * Exposes the promotion model companion's create method as a one-argument function from an item
 * price to a nullable promotion model.
 */
package com.instacart.client.modules.items.details

internal class V3ItemPromotionModelFunction(
  private val receiver: com.instacart.client.itemdetail.model.ICItemPromotionModel.Companion
) : Function1<com.instacart.client.api.items.ICItemPrice,
    com.instacart.client.itemdetail.model.ICItemPromotionModel?> {
  /**
   * Adds nothing, and a null from create is returned unchanged.
   */
  override fun invoke(price: com.instacart.client.api.items.ICItemPrice):
      com.instacart.client.itemdetail.model.ICItemPromotionModel? = receiver.create(price)
}
