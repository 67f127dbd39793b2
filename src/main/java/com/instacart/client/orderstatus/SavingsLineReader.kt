/*
 * Builds a SavingsLine by reading typename, amount and label strings from RESPONSE_FIELDS indices
 * 0 to 2, the same field layout as the other line readers.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryTotalQuery.SavingsLine

internal object SavingsLineReader : Function1<ResponseReader, SavingsLine> {

  override fun invoke(reader: ResponseReader): SavingsLine {
    val responseFields = SavingsLine.RESPONSE_FIELDS
    val __typename = reader.readString(responseFields[0])!!
    // Even though ViewSectionMarshaller treats the whole savings line as optional, a savings line
    // that is present must carry a non-null amount and label.
    val amountString = reader.readString(responseFields[1])!!
    val labelString = reader.readString(responseFields[2])!!
    return SavingsLine(
      __typename = __typename,
      amountString = amountString,
      labelString = labelString
    )
  }
}
