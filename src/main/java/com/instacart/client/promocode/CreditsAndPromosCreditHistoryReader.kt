/*
 * Reads a credit history entry, mirroring CreditHistoryMarshaller: it pulls strings by the same
 * field indices and passes the nested event to CreditHistoryClickTrackingEventReader.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseReader

internal object CreditsAndPromosCreditHistoryReader :
    Function1<ResponseReader, PromotionsInfoQuery.CreditHistory> {
  override fun invoke(reader: ResponseReader): PromotionsInfoQuery.CreditHistory = reader.run {
    // The three strings are required, and !! throws if any is absent, while clickTrackingEvent
    // stays nullable.
    PromotionsInfoQuery.CreditHistory(__typename = readString(PromotionsInfoQuery.CreditHistory.RESPONSE_FIELDS[0])!!,
    titleString = readString(PromotionsInfoQuery.CreditHistory.RESPONSE_FIELDS[1])!!,
    visibilityVariant = readString(PromotionsInfoQuery.CreditHistory.RESPONSE_FIELDS[2])!!,
    clickTrackingEvent = readObject<PromotionsInfoQuery.ClickTrackingEvent>(PromotionsInfoQuery.CreditHistory.RESPONSE_FIELDS[3])
    {
      // This lambda receives the nested object's reader, which shadows the outer one.
      reader ->
      CreditHistoryClickTrackingEventReader.invoke(reader)
    })
  }
}
