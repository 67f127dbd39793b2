/*
 * Builds an AsBasketProductsBasketProductRxItem from a response reader by reading __typename as a
 * string and id through the ID custom-type field. A missing __typename throws at the !!, and a
 * null id fails the cast to non-null String.
 */
package com.instacart.client.orderstatus.items.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object BasketProductRxItemReader :
    Function1<ResponseReader, OrderItem.AsBasketProductsBasketProductRxItem> {
  override fun invoke(reader: ResponseReader): OrderItem.AsBasketProductsBasketProductRxItem {
    return OrderItem.AsBasketProductsBasketProductRxItem(
      __typename = reader.readString(OrderItem.AsBasketProductsBasketProductRxItem.RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType<String>(OrderItem.AsBasketProductsBasketProductRxItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String
    )
  }
}
