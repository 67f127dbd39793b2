/*
 * Reads a DeliveryTotalQuery.OrderDelivery from its type name, its amounts object and its second
 * view section, then passes them to the constructor in that order. All three are required, so any
 * missing one throws a NullPointerException instead of yielding a partial delivery.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataOrderDeliveryReader : Function1<ResponseReader,
    DeliveryTotalQuery.OrderDelivery> {
  public override operator fun
      invoke(responseReader: ResponseReader): DeliveryTotalQuery.OrderDelivery {
    val __typename:
        String = responseReader.readString(DeliveryTotalQuery.OrderDelivery.RESPONSE_FIELDS[0])!!
    val amounts:
        DeliveryTotalQuery.Amounts =
        responseReader.readObject(DeliveryTotalQuery.OrderDelivery.RESPONSE_FIELDS[1],
            { DeliveryTotalQuery.Amounts(it) })!!
    // This is ViewSection1, a different type from the ViewSection nested under amounts.
    val viewSection1:
        DeliveryTotalQuery.ViewSection1 =
        responseReader.readObject(DeliveryTotalQuery.OrderDelivery.RESPONSE_FIELDS[2],
            { DeliveryTotalQuery.ViewSection1(it) })!!
    return DeliveryTotalQuery.OrderDelivery(__typename, amounts, viewSection1)
  }
}
