/*
 * Builds the priced-item-snapshot variant of a basket product from a response reader. It reads the
 * required __typename string, then hands a nested reader for the required item object to
 * PricedItemSnapshotItemReader. A null for either value throws at its !! assertion.
 */
package com.instacart.client.orderstatus.items.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object BasketProductPricedItemSnapshotReader :
    Function1<ResponseReader, OrderItem.AsBasketProductsBasketProductPricedItemSnapshot> {
  override fun invoke(reader: ResponseReader):
      OrderItem.AsBasketProductsBasketProductPricedItemSnapshot {
    return OrderItem.AsBasketProductsBasketProductPricedItemSnapshot(
      __typename = reader.readString(OrderItem.AsBasketProductsBasketProductPricedItemSnapshot.RESPONSE_FIELDS[0])!!,
      item = reader.readObject(OrderItem.AsBasketProductsBasketProductPricedItemSnapshot.RESPONSE_FIELDS[1]) { reader ->
          PricedItemSnapshotItemReader.invoke(reader)
      }!!
    )
  }
}
