/*
 * Builds a PaymentLine by reading typename, amount and label strings from RESPONSE_FIELDS indices
 * 0 to 2. PaymentLineListItemReader calls it for each list element.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryTotalQuery.PaymentLine

internal object PaymentLineReader : Function1<ResponseReader, PaymentLine> {

  override fun invoke(reader: ResponseReader): PaymentLine {
    val responseFields = PaymentLine.RESPONSE_FIELDS
    val __typename = reader.readString(responseFields[0])!!
    // This is the only read without a double-bang, so a null amount stays null, while a null
    // typename or label throws.
    val amountString = reader.readString(responseFields[1])
    val labelString = reader.readString(responseFields[2])!!
    return PaymentLine(
      __typename = __typename,
      amountString = amountString,
      labelString = labelString
    )
  }
}
