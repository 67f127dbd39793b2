/*
 * Reads one element of a payment line list as a nested object and lets PaymentLineReader turn it
 * into a PaymentLine.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryTotalQuery.PaymentLine

internal object PaymentLineListItemReader : Function1<ResponseReader.ListItemReader, PaymentLine> {
  override fun invoke(reader: ResponseReader.ListItemReader): PaymentLine = reader.readObject(
      PaymentLineReader)
}
