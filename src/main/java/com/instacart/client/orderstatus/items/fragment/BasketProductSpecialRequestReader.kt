/*
 * Builds the special-request variant of a basket product by reading __typename, then id through
 * the ID custom-type field, in the order of its RESPONSE_FIELDS. A null __typename throws at the
 * !!, and a null id fails the cast to non-null String.
 */
package com.instacart.client.orderstatus.items.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object BasketProductSpecialRequestReader :
    Function1<ResponseReader, OrderItem.AsBasketProductsBasketProductSpecialRequest> {
  override fun invoke(reader: ResponseReader):
      OrderItem.AsBasketProductsBasketProductSpecialRequest {
    return OrderItem.AsBasketProductsBasketProductSpecialRequest(
      __typename = reader.readString(OrderItem.AsBasketProductsBasketProductSpecialRequest.RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType<String>(OrderItem.AsBasketProductsBasketProductSpecialRequest.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String
    )
  }
}
