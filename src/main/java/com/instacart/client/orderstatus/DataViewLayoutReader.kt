/*
 * Reads a DeliveryTotalQuery.ViewLayout from its type name and a required order status. If either
 * field is missing, a not-null assertion throws, so no layout is built from partial data.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataViewLayoutReader : Function1<ResponseReader, DeliveryTotalQuery.ViewLayout> {
  public override operator fun invoke(responseReader: ResponseReader):
      DeliveryTotalQuery.ViewLayout {
    val __typename:
        String = responseReader.readString(DeliveryTotalQuery.ViewLayout.RESPONSE_FIELDS[0])!!
    val orderStatus:
        DeliveryTotalQuery.OrderStatus =
        responseReader.readObject(DeliveryTotalQuery.ViewLayout.RESPONSE_FIELDS[1],
            { DeliveryTotalQuery.OrderStatus(it) })!!
    return DeliveryTotalQuery.ViewLayout(__typename, orderStatus)
  }
}
