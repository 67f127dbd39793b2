/*
 * Reads DeliveryTotalQuery.Totals. The type name must be present, but the total string has no
 * assertion and passes through as null when the response lacks it.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderStatusTotalsReader : Function1<ResponseReader, DeliveryTotalQuery.Totals> {
  public override operator fun invoke(responseReader: ResponseReader): DeliveryTotalQuery.Totals {
    val __typename: String = responseReader.readString(DeliveryTotalQuery.Totals.RESPONSE_FIELDS[0])!!
    val total: String? = responseReader.readString(DeliveryTotalQuery.Totals.RESPONSE_FIELDS[1])
    return DeliveryTotalQuery.Totals(__typename, total)
  }
}
