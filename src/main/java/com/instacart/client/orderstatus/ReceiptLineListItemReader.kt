/*
 * Reads one element of a receipt line list as a nested object and lets ReceiptLineReader turn it
 * into a ReceiptLine.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryTotalQuery.ReceiptLine

internal object ReceiptLineListItemReader : Function1<ResponseReader.ListItemReader, ReceiptLine> {
  override fun invoke(reader: ResponseReader.ListItemReader): ReceiptLine = reader.readObject(
      ReceiptLineReader)
}
