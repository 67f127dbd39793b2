/*
 * Reads a DeliveryTotalQuery.Amounts and hands its nested view section to
 * AmountsViewSectionReader. AmountsMarshaller writes the same two fields back in the same order.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryAmountsReader : Function1<ResponseReader, DeliveryTotalQuery.Amounts> {
  public override operator fun
      invoke(responseReader: ResponseReader): DeliveryTotalQuery.Amounts {
    val __typename:
        String = responseReader.readString(DeliveryTotalQuery.Amounts.RESPONSE_FIELDS[0])!!
    // A null section throws here, so amounts never exist without one.
    val viewSection:
        DeliveryTotalQuery.ViewSection =
        responseReader.readObject(DeliveryTotalQuery.Amounts.RESPONSE_FIELDS[1],
            AmountsViewSectionReader)!!
    return DeliveryTotalQuery.Amounts(__typename, viewSection)
  }
}
