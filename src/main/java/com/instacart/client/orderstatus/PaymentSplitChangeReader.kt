/*
 * Reads a payment split change from a GraphQL response as four required strings, taken by position
 * from its response field list and passed to the constructor in that order.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSplitChangeReader : Function1<ResponseReader, DeliveryTotalQuery.PaymentSplitChange> {
  override fun invoke(reader: ResponseReader): DeliveryTotalQuery.PaymentSplitChange = DeliveryTotalQuery.PaymentSplitChange(
    reader.readString(DeliveryTotalQuery.PaymentSplitChange.RESPONSE_FIELDS[0])!!,
    reader.readString(DeliveryTotalQuery.PaymentSplitChange.RESPONSE_FIELDS[1])!!,
    reader.readString(DeliveryTotalQuery.PaymentSplitChange.RESPONSE_FIELDS[2])!!,
    reader.readString(DeliveryTotalQuery.PaymentSplitChange.RESPONSE_FIELDS[3])!!
  )
}
