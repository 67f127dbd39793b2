/*
 * Serializes a credit history entry as three string fields in RESPONSE_FIELDS order, then its
 * optional click tracking event, which it hands to ClickTrackingEventMarshaller.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CreditHistoryMarshaller(
    val history: PromotionsInfoQuery.CreditHistory
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(PromotionsInfoQuery.CreditHistory.RESPONSE_FIELDS[0], history.__typename)
    writer.writeString(PromotionsInfoQuery.CreditHistory.RESPONSE_FIELDS[1], history.titleString)
    writer.writeString(PromotionsInfoQuery.CreditHistory.RESPONSE_FIELDS[2], history.visibilityVariant)
    // A null click tracking event gives a null marshaller, so this field is written with null
    // instead of a nested object.
    writer.writeObject(PromotionsInfoQuery.CreditHistory.RESPONSE_FIELDS[3], history.clickTrackingEvent?.let {
      ClickTrackingEventMarshaller(it)
    })
  }
}
