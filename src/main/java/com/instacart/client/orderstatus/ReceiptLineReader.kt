/*
 * Builds a ReceiptLine by reading typename, amount and label strings from RESPONSE_FIELDS indices
 * 0 to 2. ReceiptLineListItemReader calls it for each list element.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryTotalQuery.ReceiptLine

internal object ReceiptLineReader : Function1<ResponseReader, ReceiptLine> {

  override fun invoke(reader: ResponseReader): ReceiptLine {
    val responseFields = ReceiptLine.RESPONSE_FIELDS
    val __typename = reader.readString(responseFields[0])!!
    // All three fields are required. A null amount or label throws through the double-bang instead
    // of producing an incomplete line.
    val amountString = reader.readString(responseFields[1])!!
    val labelString = reader.readString(responseFields[2])!!
    return ReceiptLine(
      __typename = __typename,
      amountString = amountString,
      labelString = labelString
    )
  }
}
