/*
 * Builds a PromotionLine by reading typename, amount and label strings from RESPONSE_FIELDS
 * indices 0 to 2. PromotionLineListItemReader calls it for each list element.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryTotalQuery.PromotionLine

internal object PromotionLineReader : Function1<ResponseReader, PromotionLine> {

  override fun invoke(reader: ResponseReader): PromotionLine {
    val responseFields = PromotionLine.RESPONSE_FIELDS
    val __typename = reader.readString(responseFields[0])!!
    // Unlike in PaymentLineReader, the amount is required here, so a null in any of the three
    // fields throws.
    val amountString = reader.readString(responseFields[1])!!
    val labelString = reader.readString(responseFields[2])!!
    return PromotionLine(
      __typename = __typename,
      amountString = amountString,
      labelString = labelString
    )
  }
}
